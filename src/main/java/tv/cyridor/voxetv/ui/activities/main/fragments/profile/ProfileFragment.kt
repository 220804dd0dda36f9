/*
 * Drives the profile screen: the view model fetches user info once in onCreate, and onViewCreated
 * binds the layout, hides the keyboard and wires four buttons. Each button scales up on focus and
 * back down on blur; three open activities directly, while the language button goes through an
 * activity-result launcher that recreates the host activity when the dialog reports a change. The
 * binding lives only between onViewCreated and onDestroyView, and the default background is
 * applied through BackgroundManager once the activity exists.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.profile

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.leanback.app.BackgroundManager

import dagger.hilt.android.AndroidEntryPoint

import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.databinding.FragmentProfileBinding
import tv.cyridor.voxetv.ui.activities.main.browsing_history.BrowsingHistoryActivity
import tv.cyridor.voxetv.ui.activities.main.fragments.profile.dialog.LanguageDialogActivity
import tv.cyridor.voxetv.ui.activities.main.fragments.profile.dialog.LogoutDialogActivity
import tv.cyridor.voxetv.ui.activities.main.profile_detail.ProfileDetailActivity
import tv.cyridor.voxetv.ui.base.BaseFragment
import tv.cyridor.voxetv.utils.extensions.hideSoftInput

const val requestCode = 0

@AndroidEntryPoint
class ProfileFragment : Hilt_ProfileFragment(R.layout.fragment_profile) {
    companion object {
        /**
         * Returns a new instance on each call; nothing is cached.
         */
        fun getInstance(): ProfileFragment {
            return ProfileFragment()
        }
    }

    /**
     * Set in onViewCreated and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var _bn: FragmentProfileBinding? = null
    private var mDefaultBackground: Drawable? = null
    /**
     * Throws when used outside that window; defaultFocus checks _bn first for this reason.
     */
    private val bn: FragmentProfileBinding
        get() = _bn ?: throw NullPointerException("cannot inflate")

    private val viewModel: ProfileViewModel by viewModels()

    private lateinit var mBackgroundManager: BackgroundManager
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called here rather than in onViewCreated so the fetch runs once per fragment instance,
        // not on every view recreation.
        viewModel.getUserInfo()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Binds to the view already inflated from the layout id passed to the superclass
        // constructor.
        _bn = FragmentProfileBinding.bind(view)
        activity?.hideSoftInput()
        setUpUI()
        collects()
    }

    override fun setUpUI() {
        bn.personalDataBtn.requestFocus()
        // The scale_in animation plays on gaining focus and scale_out on losing it; fillAfter
        // keeps the view at the animation's final scale instead of snapping back.
        bn.personalDataBtn.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val anim = AnimationUtils.loadAnimation(v.context, R.anim.scale_in)
                v.startAnimation(anim)
                anim.fillAfter = true
            } else {
                val anim = AnimationUtils.loadAnimation(v.context, R.anim.scale_out)
                v.startAnimation(anim)
                anim.fillAfter = true
            }
        }

        // Same focus scaling as the personal data button.
        bn.historyBtn.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val anim = AnimationUtils.loadAnimation(v.context, R.anim.scale_in)
                v.startAnimation(anim)
                anim.fillAfter = true
            } else {
                val anim = AnimationUtils.loadAnimation(v.context, R.anim.scale_out)
                v.startAnimation(anim)
                anim.fillAfter = true
            }
        }

        bn.languageBtn.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val anim = AnimationUtils.loadAnimation(v.context, R.anim.scale_in)
                v.startAnimation(anim)
                anim.fillAfter = true
            } else {
                val anim = AnimationUtils.loadAnimation(v.context, R.anim.scale_out)
                v.startAnimation(anim)
                anim.fillAfter = true
            }
        }

        bn.logoutBtn.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val anim = AnimationUtils.loadAnimation(v.context, R.anim.scale_in)
                v.startAnimation(anim)
                anim.fillAfter = true
            } else {
                val anim = AnimationUtils.loadAnimation(v.context, R.anim.scale_out)
                v.startAnimation(anim)
                anim.fillAfter = true
            }
        }

        bn.logoutBtn.setOnClickListener {
            // Started without a result callback, unlike the language dialog.
            startActivity(Intent(requireActivity(), LogoutDialogActivity::class.java))
        }

        bn.languageBtn.setOnClickListener {
            val intent = Intent(context, LanguageDialogActivity::class.java)
            // Launched through getResult so the dialog's outcome can trigger a recreate.
            getResult.launch(intent)
        }

        bn.personalDataBtn.setOnClickListener {
            startActivity(Intent(requireActivity(), ProfileDetailActivity::class.java))
        }

        bn.historyBtn.setOnClickListener {
            startActivity(Intent(requireActivity(), BrowsingHistoryActivity::class.java))
        }
    }

    override fun collects() {

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view hierarchy is not held, and later bn access
        // fails fast.
        _bn = null
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Runs once the activity exists, since BackgroundManager is tied to it.
        prepareBackgroundManager()

    }
    private fun prepareBackgroundManager() {
        // BackgroundManager hands out one instance per activity, so this fragment shares the
        // background with the rest of the host activity.
        mBackgroundManager = BackgroundManager.getInstance(activity)

        mDefaultBackground =
            ContextCompat.getDrawable(requireActivity(), R.drawable.default_background)

        mBackgroundManager.drawable = mDefaultBackground
    }

    /**
     * Callable at any time; it does nothing while the fragment has no view.
     */
    fun defaultFocus() {
        if (_bn != null) {
            bn.personalDataBtn.requestFocus()
        }
    }

    // Recreates the activity when the language dialog reports a change
    private val getResult = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        // Cancelled or failed dialogs skip this branch entirely.
        if (it.resultCode == Activity.RESULT_OK) {
            val value = it.data?.getBooleanExtra("is_changed", false)
            // A missing intent or missing "is_changed" extra yields null or false here, so the
            // activity is recreated only on an explicit true.
            if (value == true) {
                requireActivity().recreate()
            }
        }
    }
}
