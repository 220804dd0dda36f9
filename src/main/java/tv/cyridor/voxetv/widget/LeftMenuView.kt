/*
 * A vertical, centered side menu for D-pad use inflates its layout, turns clicks on five entries
 * into ids for the hosting context, and recolors each entry's icon and label as focus moves.
 * Expanding first animates the left padding wider and swaps in a gradient background. After 100
 * ms, a posted step fills the labels from a string array, makes the children focusable and focuses
 * the entry held in currentSelected. Closing cancels that pending step, animates the padding
 * narrower, blanks the labels and drops focusability, and setupDefaultMenu leaves the menu
 * unfocusable until the next expand.
 */
package tv.cyridor.voxetv.widget

import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateInterpolator
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import tv.cyridor.voxetv.R
import tv.cyridor.voxetv.databinding.MenuLayoutBinding
import tv.cyridor.voxetv.ui.activities.main.dpToPx

class LeftMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private var mContext: Context? = null
    private var menuItemClick: MenuItemClickListener? = null
    private var menuTitles: Array<String> = arrayOf()
    /**
     * Both padding targets are converted from dp once, at construction: 30 dp when expanded and 22
     * dp when closed.
     */
    private val expandPaddingH = 30.dpToPx()
    private val closePaddingH = 22.dpToPx()
    private var leftMenusShown = false
    /**
     * Companion id of the entry that expanding focuses; a value outside 0 to 4 leaves focus
     * wherever it already is.
     */
    var currentSelected = 0
    private var binding: MenuLayoutBinding? = null
    /**
     * Holds the delayed expand step so that setupMenuClosedUI can drop it with
     * removeCallbacksAndMessages.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * setupMenuUI assigns binding during init, so every later access through this getter finds it
     * set.
     */
    private val bn get() = binding ?: throw NullPointerException("cannot inflate")

    init {
        setupMenuUI(context)
    }

    private fun setupMenuUI(context: Context) {
        mContext = context
        // The hosting context must implement MenuItemClickListener, otherwise this cast throws
        // while the view is being constructed.
        menuItemClick = mContext as MenuItemClickListener
        // setMenusText reads indices 0 to 4, so the array needs at least five entries or expanding
        // throws.
        menuTitles = resources.getStringArray(R.array.leftMenu)

        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Attaching to this makes the layout's root a direct child of the menu, and
        // changeMenuFocusStatus walks exactly those children.
        binding = MenuLayoutBinding.inflate(
            LayoutInflater.from(context), this,
            true
        )

        // Each entry forwards its companion id, for example the search entry sends 1 and exit
        // sends 4.
        bn.cllHomeView.setOnClickListener {
            menuItemClick!!.menuItemClick(HOME_MENU)
        }
        // A focused entry gets a black icon tint and label, an unfocused one white; the same
        // pattern repeats for every entry below.
        bn.cllHomeView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                bn.civHome.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black)))
                bn.txtHomeMenuLabel.setTextColor(ContextCompat.getColor(context, R.color.black))
            } else {
                bn.civHome.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)))
                bn.txtHomeMenuLabel.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
        bn.cllSearchView.setOnClickListener {
            menuItemClick!!.menuItemClick(SEARCH_MENU)
        }
        bn.cllSearchView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                bn.civSearch.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black)))
                bn.txtSearchMenuLabel.setTextColor(ContextCompat.getColor(context, R.color.black))
            } else {
                bn.civSearch.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)))
                bn.txtSearchMenuLabel.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
        bn.cllSavedView.setOnClickListener {
            menuItemClick!!.menuItemClick(SAVED_MENU)
        }
        bn.cllSavedView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                bn.civSaved.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black)))
                bn.txtSavedMenuLabel.setTextColor(ContextCompat.getColor(context, R.color.black))
            } else {
                bn.civSaved.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)))
                bn.txtSavedMenuLabel.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }


        bn.cllProfileView.setOnClickListener {
            menuItemClick!!.menuItemClick(PROFILE_MENU)
        }

        bn.cllProfileView.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                bn.civProfile.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black)))
                bn.txtProfileMenuLabel.setTextColor(ContextCompat.getColor(context, R.color.black))
            } else {
                bn.civProfile.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)))
                bn.txtProfileMenuLabel.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }

        bn.exitBtn.setOnClickListener {
            menuItemClick!!.menuItemClick(EXIT_BTN)
        }

        bn.exitBtn.setOnFocusChangeListener { _, hasFocus ->
            if (hasFocus) {
                bn.civExit.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.black)))
                bn.txtExitLabel.setTextColor(ContextCompat.getColor(context, R.color.black))
            } else {
                bn.civExit.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white)))
                bn.txtExitLabel.setTextColor(ContextCompat.getColor(context, R.color.white))
            }
        }
    }

    /**
     * Focus can only land once changeMenuFocusStatus(true) has made the children focusable, which
     * is why this runs last in the delayed expand step.
     */
    private fun focusCurrentSelectedMenu() {
        when (currentSelected) {
            HOME_MENU -> {
                bn.cllHomeView.requestFocus()
            }

            SEARCH_MENU -> {
                bn.cllSearchView.requestFocus()
            }

            SAVED_MENU -> {
                bn.cllSavedView.requestFocus()
            }

            PROFILE_MENU -> {
                bn.cllProfileView.requestFocus()
            }

            EXIT_BTN -> {
                bn.exitBtn.requestFocus()
            }
        }
    }

    /**
     * The labels are emptied rather than hidden, so the icons keep their places in the narrow
     * closed state.
     */
    private fun resetMenusText() {
        bn.txtHomeMenuLabel.text = ""
        bn.txtSearchMenuLabel.text = ""
        bn.txtSavedMenuLabel.text = ""
        bn.txtProfileMenuLabel.text = ""
        bn.txtExitLabel.text = ""

        bn.logo.visibility = View.GONE
        bn.exitBtn.visibility = View.GONE
    }

    /**
     * Titles map by position: 0 home, 1 search, 2 saved, 3 profile, 4 exit.
     */
    private fun setMenusText() {
        bn.txtHomeMenuLabel.text = menuTitles[0]
        bn.txtSearchMenuLabel.text = menuTitles[1]
        bn.txtSavedMenuLabel.text = menuTitles[2]
        bn.txtProfileMenuLabel.text = menuTitles[3]
        bn.txtExitLabel.text = menuTitles[4]

        bn.logo.visibility = View.VISIBLE
        bn.exitBtn.visibility = View.VISIBLE
    }

    /**
     * Padding and background change at once, while text, focusability and focus follow after 100
     * ms, which matches the padding animator's duration.
     */
    fun setupMenuExpandedUI() {
        setPaddingWithAnimation(expandPaddingH)
        // closing within the delay removes this step, so it cannot re-show labels or refocus a
        // closed menu.
        mainHandler.postDelayed({
            setMenusText()
            changeMenuFocusStatus(true)
            focusCurrentSelectedMenu()
        }, 100L)
        background = ContextCompat.getDrawable(context, R.drawable.menu_gradient)
    }

    /**
     * Closing removes focusability from every direct child and clears their focus, so D-pad
     * navigation skips the collapsed menu. A pending expand step is dropped, so it cannot undo this.
     */
    fun setupMenuClosedUI() {
        mainHandler.removeCallbacksAndMessages(null)
        setPaddingWithAnimation(closePaddingH)
        setBackgroundColor(ContextCompat.getColor(context, R.color.primary))
        resetMenusText()
        changeMenuFocusStatus(false)
    }

    /**
     * Only the left padding is animated, from its current value to the target over 100 ms. The
     * right padding jumps to the target on the first frame, and top and bottom are forced to 0.
     * For example, closing moves the left padding from 30 dp to 22 dp while the right padding sits
     * at 22 dp throughout.
     */
    private fun setPaddingWithAnimation(padding: Int) {
        val animator = ValueAnimator.ofInt(bn.menuLayout.paddingLeft, padding)

        animator.addUpdateListener {
            bn.menuLayout.setPadding(it.animatedValue as Int, 0, padding, 0)
        }
        animator.duration = 100
        animator.start()
    }

    /**
     * Applies to each direct child of this view; disabling also clears focus, and enabling gives
     * each child the hover drawable as its background.
     */
    private fun changeMenuFocusStatus(status: Boolean) {
        for (index in 0 until childCount) {
            getChildAt(index).apply {
                this.isFocusable = status
                this.isFocusableInTouchMode = status
                if (!status) {
                    this.clearFocus()
                } else {
                    this.setBackgroundColor(Color.TRANSPARENT)
                    this.background = ContextCompat.getDrawable(
                        this.context,
                        R.drawable.drawable_menu_hover
                    )
                }
            }
        }
    }

    /**
     * Only records which entry expanding will focus and makes the menu unfocusable; it leaves
     * padding, text and background unchanged.
     */
    fun setupDefaultMenu(menuId: Int) {
        currentSelected = menuId
        leftMenusShown = false
        changeMenuFocusStatus(false)
    }

    private fun resetMenus() {
        val whiteColor = ColorStateList.valueOf(ContextCompat.getColor(context, R.color.white))

        bn.civSearch.imageTintList = whiteColor
        bn.cllSearchView.setBackgroundColor(Color.TRANSPARENT)

        bn.civHome.imageTintList = whiteColor

        bn.cllHomeView.setBackgroundColor(Color.TRANSPARENT)

        bn.civProfile.imageTintList = whiteColor
        bn.cllProfileView.setBackgroundColor(Color.TRANSPARENT)
    }

    interface MenuItemClickListener {
        fun menuItemClick(menuId: Int)
    }

    companion object {
        const val HOME_MENU = 0
        const val SEARCH_MENU = 1
        const val SAVED_MENU = 2
        const val PROFILE_MENU = 3
        const val EXIT_BTN = 4
        const val TAG_HOME = "HOME"
        const val TAG_SEARCH = "SEARCH"
        const val TAG_SAVED = "SAVED"
        const val TAG_PROFILE = "PROFILE"
        const val TAG_EXIT = "EXIT"

        /**
         * Drives the view's layout width from the animator's values, so the caller must build it
         * with ofInt and the view must have layout params. The 100 ms duration and accelerating
         * interpolator set here replace any set by the caller.
         */
        fun animateView(view: View, valueAnimator: ValueAnimator) {
            valueAnimator.addUpdateListener { animation ->
                val layoutParams = view.layoutParams
                layoutParams.width = animation.animatedValue as Int
                view.requestLayout()
            }
            valueAnimator.interpolator = AccelerateInterpolator()
            valueAnimator.duration = 100
            valueAnimator.start()
        }
    }
}
