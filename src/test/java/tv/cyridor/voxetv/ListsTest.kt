/*
 * Checks the list screens reached from the main menu and from home: search results, saved
 * favourites grouped by genre, a category's films, and watch history. Tests seed the stub server
 * with AppDriver.stubPost, or make an endpoint fail through server.failing. They then open a
 * screen through the menu helper, or launch the intent a click recorded. Rows are read with
 * titledRows and the first card is clicked through firstCard. opened pops the started intents in
 * the order the clicks produced them and asserts each one's class, so each click is paired with
 * one opened call.
 */
package tv.cyridor.voxetv

import android.app.Activity
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.BackgroundManager
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.ListRow
import androidx.leanback.widget.ListRowPresenter
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import org.greenrobot.eventbus.EventBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.cyridor.voxetv.data.models.feature.Movie
import tv.cyridor.voxetv.data.models.movie_track.MovieTrackRequest
import tv.cyridor.voxetv.ui.activities.main.browsing_history.BrowsingHistoryActivity
import tv.cyridor.voxetv.ui.activities.main.category_movies.CategoryMoviesActivity
import tv.cyridor.voxetv.ui.activities.main.fragments.home.HomeFragment
import tv.cyridor.voxetv.ui.activities.main.fragments.search.MySearchFragment
import tv.cyridor.voxetv.ui.activities.main.movie_detail.DetailsActivity

@RunWith(RobolectricTestRunner::class)
class ListsTest {
    @Test
    fun searchListsTheMatchingFilmsOrSaysNothingWasFound() {
        AppDriver.signInByPhone("998900000901")
        val main = AppDriver.start() as FragmentActivity
        menu(main, R.id.cllSearchView)
        val search = main.supportFragmentManager.findFragmentById(R.id.mainLayout) as MySearchFragment
        // The search box is leanback's own editor, found by its library id inside the fragment's
        // view. Setting its text starts the query without any key press.
        val editor = search.requireView().findViewById<EditText>(androidx.leanback.R.id.lb_search_text_editor)
        editor.setText("night")
        AppDriver.settle()
        // Results sit in a single ListRow at index 0 of resultsAdapter.
        val row = search.resultsAdapter[0] as ListRow
        assertEquals(listOf("night-harbor"), (0 until row.adapter.size()).map { (row.adapter[it] as Movie).slug })
        // Cards are reached the same way as on home, through the search fragment's
        // rowsSupportFragment.
        val card = (search.rowsSupportFragment.getRowViewHolder(0) as ListRowPresenter.ViewHolder).gridView
            .findViewHolderForAdapterPosition(0) as ItemBridgeAdapter.ViewHolder
        card.viewHolder.view.performClick()
        assertEquals("night-harbor", (opened(main, DetailsActivity::class.java).getSerializableExtra("movie") as Movie).slug)

        editor.setText("zzz")
        AppDriver.settle()
        // A query with no match still yields a row at index 0, which is empty and carries the
        // empty1 string as its header instead of a title.
        val none = search.resultsAdapter[0] as ListRow
        assertEquals(0, none.adapter.size())
        assertEquals(main.getString(R.string.empty1), none.headerItem.name)
    }

    @Test
    fun savedGroupsTheFavouritesByGenreAndOpensDetails() {
        AppDriver.signInByPhone("998900000902")
        // open-air has no genre: its row has no title.
        for (slug in listOf("open-air", "night-harbor", "the-long-road", "river-town"))
            // The four slugs are posted to favorites-list before the app starts, so the Saved
            // screen has these films to group.
            AppDriver.stubPost("favorites-list", """{"movie_slug":"$slug"}""")
        val main = AppDriver.start() as FragmentActivity
        // A failing list stops the loading placeholders and says why.
        AppDriver.server.failing.add("favorites-list")
        try {
            menu(main, R.id.cllSavedView)
        } finally {
            AppDriver.server.failing.clear()
        }
        // The Saved screen is a fragment inside main, so its toast and shimmer are checked on
        // main.
        assertFailureShown(main)
        // Leaving for Home and coming back reopens Saved with failing cleared, so this time the
        // list loads.
        menu(main, R.id.cllHomeView)
        menu(main, R.id.cllSavedView)
        val rows = main.findViewById<VerticalGridView>(R.id.row_content)
        // Each pair is a genre title and its card count: two Drama films, one Thriller, and
        // open-air last in an untitled row.
        assertEquals(listOf("Drama" to 2, "Thriller" to 1, "" to 1), titledRows(rows))
        firstCard(rows).performClick()
        // river-town is the first card of the first row, the Drama row.
        assertEquals("river-town", (opened(main, DetailsActivity::class.java).getSerializableExtra("movie") as Movie).slug)
    }

    @Test
    fun aCategoryOnHomeListsItsFilmsByGenreAndTheSelectionSetsTheBackground() {
        AppDriver.signInByPhone("998900000903")
        val main = AppDriver.start() as FragmentActivity
        AppDriver.settle(3000)
        val home = main.supportFragmentManager.findFragmentById(R.id.mainLayout) as HomeFragment
        (home.getRowViewHolder(1) as ListRowPresenter.ViewHolder).gridView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The intent is only recorded, so AppDriver.launch brings the category screen up from it.
        val category = AppDriver.launch(opened(main, CategoryMoviesActivity::class.java))
        AppDriver.settle()
        val rows = category.findViewById<VerticalGridView>(R.id.row_content)
        assertEquals(listOf("Drama" to 2, "Thriller" to 1, "Adventure" to 2, "Family" to 1), titledRows(rows))
        val card = firstCard(rows)
        // Focusing the card, not clicking it, makes it the selection. After the 1500 ms wait, its
        // title shows and the background is a bitmap.
        card.requestFocus()
        AppDriver.settle(1500)
        assertEquals("The Long Road", category.findViewById<TextView>(R.id.movie_title).text.toString())
        assertTrue(BackgroundManager.getInstance(category).drawable is BitmapDrawable)
        card.performClick()
        assertEquals("the-long-road", (opened(category, DetailsActivity::class.java).getSerializableExtra("movie") as Movie).slug)
        // When the list fails, the loading placeholder stops and the reason shows.
        AppDriver.server.failing.add("movie-by-category")
        try {
            (home.getRowViewHolder(1) as ListRowPresenter.ViewHolder).gridView.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertFailureShown(AppDriver.launch(opened(main, CategoryMoviesActivity::class.java)).also { AppDriver.settle() })
        } finally {
            AppDriver.server.failing.clear()
        }
    }

    @Test
    fun recordedProgressShowsOnHomeAndInTheProfilesHistory() {
        AppDriver.signInByPhone("998900000904")
        // Watched earlier: a film with no genre.
        AppDriver.stubPost("movie-track", """{"duration":60,"episode_number":0,"movie_slug":"open-air","season_number":0}""")
        val main = AppDriver.start() as FragmentActivity
        AppDriver.settle(3000)
        // What the player posts when it stops.
        EventBus.getDefault().postSticky(MovieTrackRequest(600, 0, "night-harbor", 0))
        AppDriver.settle()
        val home = main.supportFragmentManager.findFragmentById(R.id.mainLayout) as HomeFragment
        // With progress recorded, recently_watched takes index 2, the position where HomeTest
        // finds channels.
        assertEquals(main.getString(R.string.recently_watched), (home.mRowsAdapter[2] as ListRow).headerItem.name)
        menu(main, R.id.cllProfileView)
        main.findViewById<View>(R.id.history_btn).performClick()
        val history = AppDriver.launch(opened(main, BrowsingHistoryActivity::class.java))
        AppDriver.settle()
        val rows = history.findViewById<VerticalGridView>(R.id.row_content)
        // The history list may still be empty after settle, so the test waits until the grid has
        // at least one row before reading titles.
        AppDriver.until { rows.adapter!!.itemCount > 0 }
        // night-harbor lands in the Thriller row, and open-air, which has no genre, is in the
        // untitled row last.
        assertEquals(listOf("Thriller" to 1, "" to 1), titledRows(rows))
        firstCard(rows).performClick()
        assertEquals("night-harbor", (opened(history, DetailsActivity::class.java).getSerializableExtra("movie") as Movie).slug)
    }

    /** The server's failure is told, and no loading placeholder shows on [screen]. */
    private fun assertFailureShown(screen: Activity) {
        // Any toast counts: only its presence is checked, not its text.
        assertNotNull(ShadowToast.getTextOfLatestToast())
        // movie_list_shimmer is the loading placeholder, and GONE means it was stopped.
        assertEquals(View.GONE, screen.findViewById<View>(R.id.movie_list_shimmer).visibility)
    }

    /** Back opens the left menu; the item's click swaps the screen. */
    private fun menu(main: Activity, item: Int) {
        // The first wait lets the current screen load before Back. Only a key-down is sent, which
        // opens the menu, and the 2000 ms after the click lets the new screen load.
        AppDriver.settle(1000)
        main.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        AppDriver.settle(300)
        main.findViewById<View>(item).performClick()
        AppDriver.settle(2000)
    }

    /**
     * Pops the next started intent from from's shadow, fails unless it targets screen, and returns
     * it.
     */
    private fun opened(from: Activity, screen: Class<*>) = shadowOf(from).nextStartedActivity.also {
        assertEquals(screen.name, it.component!!.className)
    }

    /** Each row's title and card count, moving down to each row as the remote does, then back to the first. */
    private fun titledRows(rows: VerticalGridView) = (0 until rows.adapter!!.itemCount).map {
        rows.setSelectedPosition(it)
        AppDriver.settle(300)
        val row = rows.findViewHolderForAdapterPosition(it)!!.itemView
        // The title comes from movie_list_title, and the count is the item count of the row's
        // horizontal list adapter.
        row.findViewById<TextView>(R.id.movie_list_title).text.toString() to
            row.findViewById<RecyclerView>(R.id.horizontal_movie_list).adapter!!.itemCount
    }.also { rows.setSelectedPosition(0); AppDriver.settle(300) }

    /** The first row's first card, which must show on screen: a row 0 px tall shows none. */
    private fun firstCard(rows: VerticalGridView) = rows.findViewHolderForAdapterPosition(0)!!.itemView
        .findViewById<RecyclerView>(R.id.horizontal_movie_list).findViewHolderForAdapterPosition(0)!!.itemView
        .also { assertTrue(it.getGlobalVisibleRect(Rect())) }
}
