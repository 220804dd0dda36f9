/*
 * Hosts one content area beside a left menu that collapses and expands under D-pad and Back keys,
 * with leftMenusShown tracking whether it is open. Choosing a different menu item collapses the
 * menu, swaps the content fragment after a short delay, and then re-installs the focus listener.
 * That listener removes itself when it expands the menu, so every path that closes the menu
 * re-installs it. Choosing the already selected item only collapses the menu, and any id other
 * than 0 to 3 finishes the task stack.
 */
package tv.cyridor.voxetv.ui.activities.main

import android.animation.ValueAnimator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.databinding.ActivityMainBinding
import tv.cyridor.voxetv.ui.activities.main.fragments.home.HomeFragment
import tv.cyridor.voxetv.ui.activities.main.fragments.profile.ProfileFragment
import tv.cyridor.voxetv.ui.activities.main.fragments.saved.SavedFragment
import tv.cyridor.voxetv.ui.activities.main.fragments.search.MySearchFragment
import tv.cyridor.voxetv.utils.system.LocaleHelper
import tv.cyridor.voxetv.widget.LeftMenuView

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), LeftMenuView.MenuItemClickListener {
    private var _bn: ActivityMainBinding? = null
    /**
     * Throws if used before onCreate inflates the binding; onDestroy also reads it.
     */
    private val bn get() = _bn ?: throw NullPointerException("cannot inflate")

    /**
     * Converted with the system display density, so at density 2.0 this is 204 px and the expanded
     * width below is 540 px.
     */
    private val minExpandWidth = 102.dpToPx()
    private val maxExpandWidth = 270.dpToPx()
    private var leftMenusShown = false
    /**
     * Only set by a menu selection, so it stays null after onCreate, and the Profile check in
     * setupFocusListener cannot match until Profile has been chosen from the menu.
     */
    private var fragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LocaleHelper.setLocale(this)
        _bn = ActivityMainBinding.inflate(layoutInflater)
        setContentView(bn.root)
        // Setup the default Home menu
        bn.rlLeftMenu.setupDefaultMenu(0)
        replaceSelectedFragment(HomeFragment.getInstance())
        setupFocusListener()
    }

    // Handling the left menu item clicks
    override fun menuItemClick(menuId: Int) {
        // Reselecting the current item keeps the fragment and only closes the menu.
        if (bn.rlLeftMenu.currentSelected == menuId) {
            leftMenusShown = false
            hideLeftMenu(bn.rlLeftMenu)
            setupFocusListener()
        } else {
            when(menuId) {
                0 -> {
                    bn.rlLeftMenu.currentSelected = 0
                    fragment = HomeFragment.getInstance()
                }
                1 -> {
                    bn.rlLeftMenu.currentSelected = 1
                    fragment = MySearchFragment.getInstance()
                }
                2 -> {
                    bn.rlLeftMenu.currentSelected = 2
                    fragment = SavedFragment.getInstance()
                }
                3 -> {
                    bn.rlLeftMenu.currentSelected = 3
                    fragment = ProfileFragment.getInstance()
                }
                else -> {
                    finishAffinity()
                    return
                }
            }

            leftMenusShown = false
            hideLeftMenu(bn.rlLeftMenu)
            // The lambda reads the fragment field when it runs 100 ms later, so a second selection
            // inside that window swaps in the newer fragment.
            Handler(Looper.getMainLooper()).postDelayed({
                replaceSelectedFragment(fragment)
            }, 100)
            Handler(Looper.getMainLooper()).postDelayed({
                // This runs after the replacement has asked mainLayout for focus and re-arms the
                // listener that was removed when the menu expanded.
                setupFocusListener()
            }, 300)
        }
    }

    // Replacing the fragment
    private fun replaceSelectedFragment(fragment: Fragment?) {
        bn.mainLayout.removeAllViewsInLayout()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.mainLayout, fragment!!)
            .disallowAddToBackStack()
            .commit()
        bn.mainLayout.requestFocus()
    }

    private fun setupFocusListener() {
        // Removing itself on focus gain means focus moving inside the open menu cannot collapse
        // it; closing then depends on Back, D-pad right or a selection.
        bn.rlLeftMenu.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                bn.rlLeftMenu.onFocusChangeListener = null
                leftMenusShown = true
                showLeftMenu(view)
            } else {
                leftMenusShown = false
                hideLeftMenu(view)
            }
        }

        // For the profile Page default focus listener
        if (fragment is ProfileFragment) {
            (fragment as ProfileFragment).defaultFocus()
        }
    }

    private fun showLeftMenu(view: View) {
        // Starts from the current measured width, so an animation cut short resumes from wherever
        // the menu stopped.
        val va = ValueAnimator.ofInt(bn.rlLeftMenu.measuredWidth, maxExpandWidth)
        bn.rlLeftMenu.setupMenuExpandedUI()
        bn.transView.visibility = View.VISIBLE
        LeftMenuView.animateView(view, va)
    }

    private fun hideLeftMenu(view: View) {
        val va = ValueAnimator.ofInt(bn.rlLeftMenu.measuredWidth, minExpandWidth)
        bn.rlLeftMenu.setupMenuClosedUI()
        bn.transView.visibility = View.GONE
        LeftMenuView.animateView(view, va)
    }

    // Handle the back press
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Back toggles the menu, and the key is always consumed, so Back never leaves this
        // activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // Back pressed
            if (leftMenusShown) {
                // Close the opened left menu
                return resetLeftMenuUI()
            }
            // Open the left menu
            bn.rlLeftMenu.onFocusChangeListener = null
            // Clears the listener just as the focus path does, so the menu's own focus changes
            // cannot close it straight away.
            leftMenusShown = true
            showLeftMenu(bn.rlLeftMenu)
            return true
        } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT && leftMenusShown) {
            // Close the opened left menu
            return resetLeftMenuUI()
        } else {
            // Returning false leaves other keys to the default handling.
            return false
        }
    }

    /**
     * Focus moves to the content before collapsing, and the listener is re-installed so that the
     * menu can expand again on focus.
     */
    private fun resetLeftMenuUI(): Boolean {
        leftMenusShown = false
        bn.mainLayout.requestFocus()
        hideLeftMenu(bn.rlLeftMenu)
        setupFocusListener()
        return true
    }

    override fun onDestroy() {
        // Detaches the listener before the activity is torn down.
        bn.rlLeftMenu.onFocusChangeListener = null
        super.onDestroy()
    }
}
