/*
 * Drives the signed-in main screen under Robolectric to check what the home fragment lists and how
 * its left menu reacts to the Back key. Each test signs in through AppDriver with its own phone
 * number, starts the app and waits. It then either reads the leanback rows adapter and clicks
 * bound cards, or sends Back key events and clicks menu items. The back helper sends a full
 * down/up press and then waits. The card helper reaches into a row's grid for a bound view, so the
 * row must already be laid out when it is called.
 */
package tv.cyridor.voxetv

import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tv.cyridor.voxetv.data.models.category.Category
import tv.cyridor.voxetv.data.models.feature.Movie
import tv.cyridor.voxetv.ui.activities.main.fragments.home.HomeFragment
import tv.cyridor.voxetv.ui.activities.main.fragments.profile.ProfileFragment
import tv.cyridor.voxetv.ui.activities.main.fragments.saved.SavedFragment
import tv.cyridor.voxetv.ui.activities.main.fragments.search.MySearchFragment
import tv.cyridor.voxetv.ui.activities.main.movie_detail.DetailsActivity

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    @Test
    fun signedInHomeShowsTheStubRowsAndAFilmOpensItsDetails() {
        AppDriver.signInByPhone("998900000501")
        val main = AppDriver.start() as FragmentActivity
        AppDriver.settle(3000)
        val home = main.supportFragmentManager.findFragmentById(R.id.mainLayout) as HomeFragment
        // Every entry of the rows adapter is cast to ListRow; a row of any other type fails the
        // test here with a cast error.
        val rows = (0 until home.mRowsAdapter.size()).map { home.mRowsAdapter[it] as ListRow }
        // Six headers in order: an untitled row with three items, the untitled category row, the
        // channels row, then three titled film rows.
        assertEquals(listOf("", "", main.getString(R.string.channels), "New releases", "For the family", "Tonight"), rows.map { it.headerItem.name })
        assertEquals(3, rows[0].adapter.size())
        // The category row holds four Category items, and the third name comes from a string
        // resource rather than a literal.
        assertEquals(listOf("Films", "Serials", main.getString(R.string.tv_channels), "Cartoons"),
            (0 until rows[1].adapter.size()).map { (rows[1].adapter[it] as Category).name })
        // The "TV channels" card shows its label.
        assertEquals(main.getString(R.string.tv_channels), card(home, 1, 2).findViewById<TextView>(R.id.category_text).text.toString())
        assertEquals(3, rows[2].adapter.size())

        // Passing false selects row 3 without smooth scrolling; the 300 ms wait lets its grid
        // bind, so card can find position 0.
        home.setSelectedPosition(3, false)
        AppDriver.settle(300)
        card(home, 3, 0).performClick()
        // nextStartedActivity pops the intent the click recorded without launching it, so the
        // details screen is only inspected.
        val details = shadowOf(main).nextStartedActivity
        assertEquals(DetailsActivity::class.java.name, details.component!!.className)
        // The Movie travels as a Serializable extra under the key movie, and its slug tells which
        // card was clicked.
        assertEquals("golden-key", (details.getSerializableExtra("movie") as Movie).slug)
        // Another screen replaces home before the selection's background loads: nothing fails.
        home.setSelectedPosition(4, false)
        AppDriver.idle(50)
        // Only a key-down Back is sent here, and it opens the left menu so the Saved item can be
        // clicked.
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.findViewById<View>(R.id.cllSavedView).performClick()
        AppDriver.settle(1000)
        // home still points at the old fragment; once Saved takes mainLayout, it is no longer
        // added.
        assertTrue(!home.isAdded)
    }

    @Test
    fun backOpensAndClosesTheMenuItemsSwapTheScreenAndExitFinishes() {
        AppDriver.signInByPhone("998900000502")
        val main = AppDriver.start() as FragmentActivity
        AppDriver.settle(1500)
        // transView is the shade used as the menu's open state: VISIBLE while the menu is open and
        // GONE once it closes.
        val shade = main.findViewById<View>(R.id.transView)
        back(main)
        assertEquals(View.VISIBLE, shade.visibility)
        // While the menu is open, the search item's label is entry 1 of the leftMenu string array.
        assertEquals(main.resources.getStringArray(R.array.leftMenu)[1], main.findViewById<TextView>(R.id.txtSearchMenuLabel).text.toString())
        back(main)
        assertEquals(View.GONE, shade.visibility)
        // Opened and closed at once: the labels and exit row that expanding shows later stay hidden.
        back(main, 0)
        back(main)
        assertEquals("", main.findViewById<TextView>(R.id.txtSearchMenuLabel).text.toString())
        assertEquals(View.GONE, main.findViewById<View>(R.id.exitBtn).visibility)
        // Each pair is a menu item id and the fragment class expected in mainLayout after clicking
        // it. Home comes last, so the loop ends on the home screen.
        for ((item, screen) in listOf(R.id.cllSearchView to MySearchFragment::class.java, R.id.cllSavedView to SavedFragment::class.java,
            R.id.cllProfileView to ProfileFragment::class.java, R.id.cllHomeView to HomeFragment::class.java)) {
            back(main)
            main.findViewById<View>(item).performClick()
            AppDriver.settle(500)
            assertEquals(screen, main.supportFragmentManager.findFragmentById(R.id.mainLayout)!!.javaClass)
            // Picking an item also closes the menu, so the shade is GONE after every click.
            assertEquals(View.GONE, shade.visibility)
        }
        // Back reopens the menu, which shows the exit row. Only isFinishing is checked, which
        // becomes true once finish() has been called.
        back(main)
        main.findViewById<View>(R.id.exitBtn).performClick()
        assertTrue(main.isFinishing)
    }

    /**
     * Sends a whole Back press, down then up, then waits ms (300 by default) so the menu's change
     * completes before the caller checks views.
     */
    private fun back(main: FragmentActivity, ms: Long = 300) {
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        AppDriver.settle(ms)
    }

    /**
     * The row's ListRowPresenter.ViewHolder gives its grid, and the ItemBridgeAdapter holder wraps
     * the presenter holder whose view is the card. Both casts fail if the row or the item is not
     * bound yet.
     */
    private fun card(home: HomeFragment, row: Int, item: Int): View = ((home.getRowViewHolder(row) as ListRowPresenter.ViewHolder)
        .gridView.findViewHolderForAdapterPosition(item) as ItemBridgeAdapter.ViewHolder).viewHolder.view
}
