/*
 * Shows a user's profile photo, full name, and either a phone number or an email, taken from
 * ProfileDetailViewModel's state flow. onViewCreated binds the view before it sets up the focus
 * colour listeners and starts collecting, because both read bn. Only a SUCCESS state changes the
 * views; ERROR, LOADING and any other state leave them as they are.
 */
package tv.cyridor.voxetv.ui.activities.main.profile_detail.fragments

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import dagger.hilt.android.AndroidEntryPoint
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.databinding.ProfileDetailFragmentBinding

@AndroidEntryPoint
class ProfileDetailFragment : Hilt_ProfileDetailFragment(R.layout.profile_detail_fragment) {

    companion object {
        fun newInstance() = ProfileDetailFragment()
    }

    private val viewModel: ProfileDetailViewModel by viewModels()
    private var _bn: ProfileDetailFragmentBinding? = null
    /**
     * Throws if read before onViewCreated has bound the view; _bn is never reset here, so after
     * the first bind it keeps the last bound view.
     */
    internal val bn get() = _bn ?: throw NullPointerException("cannot inflate")

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _bn = ProfileDetailFragmentBinding.bind(view)
        setUpUI()
        collects()
    }

    protected fun setUpUI(){
        bn.apply {
            // A field's text is black while it has focus and white otherwise; fullName below
            // follows the same rule.
            phoneNumber.setOnFocusChangeListener {_, hasFocus ->
                if (hasFocus)
                    phoneNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                else
                    phoneNumber.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            fullName.setOnFocusChangeListener {_, hasFocus ->
                if (hasFocus)
                    fullName.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                else
                    fullName.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
        }
    }

    protected fun collects() {
        // launchWhenStarted pauses collection while the fragment is below STARTED and resumes it
        // afterwards, so views are only touched while the fragment is started; the StateFlow gives
        // the collector its latest state at once.
        lifecycleScope.launchWhenStarted {
            viewModel.userInfoUiState.collect{
                when(it) {
                    is UiStateObject.ERROR -> {

                    }
                    UiStateObject.LOADING -> {

                    }
                    is UiStateObject.SUCCESS -> {
                        // A null photo becomes an empty string; Glide shows default_background
                        // while loading and ic_user if the load fails.
                        Glide.with(requireContext())
                            .load(it.data?.profilePhoto ?: "")
                            .centerCrop()
                            .placeholder(R.drawable.default_background)
                            .error(R.drawable.ic_user)
                            .into(bn.userImage)
                        // An empty phone number means the account is shown by its email
                        if (it.data?.phoneNumber?.isEmpty() == true) {
                            bn.phoneNumberTitle.text = getString(R.string.email)
                            bn.phoneNumber.text = it.data.email ?: ""
                        }
                        else {
                            // This branch also runs when phoneNumber or data is null, which shows
                            // the phone title with an empty value.
                            bn.phoneNumberTitle.text = getString(R.string.phone)
                            bn.phoneNumber.text = it.data?.phoneNumber ?: ""
                        }
                        bn.fullName.text = it.data?.fullname ?: ""
                    }
                    else ->{}
                }
            }
        }
    }


}
