/*
 * Screen gathers view-tree helpers for the details and playback tests, and DetailsTest uses them
 * on a free film, a serial opened from a banner and a paid title. Screen walks the whole decor
 * view to find views by id, their texts and the items behind leanback cards, and its key presses
 * and row moves end with a settle so posted work runs. Each test signs in with its own phone
 * number and opens a details screen through openDetails. Clicks are mostly checked through the
 * Intent in shadowOf(details).nextStartedActivity, without launching it; AppDriver.next opens the
 * description and staff screens.
 */
package tv.cyridor.voxetv

import android.app.Activity
import android.graphics.Canvas
import android.graphics.Rect
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.VerticalGridView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import tv.cyridor.voxetv.data.models.banner.Banners
import tv.cyridor.voxetv.data.models.feature.Movie
import tv.cyridor.voxetv.ui.activities.main.movie_detail.DetailsActivity
import tv.cyridor.voxetv.ui.activities.main.movie_detail.description_detail.DescriptionDetailActivity
import tv.cyridor.voxetv.ui.activities.main.movie_detail.fragments.VideoDetailsFragment
import tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.PlaybackActivity
import tv.cyridor.voxetv.ui.activities.main.movie_detail.staff_detail.StaffDetailActivity
import tv.cyridor.voxetv.Screen.openDetails
import tv.cyridor.voxetv.Screen.showRow
import tv.cyridor.voxetv.Screen.texts
import tv.cyridor.voxetv.Screen.views

/** What the details and playback tests look at and do on screen. */
object Screen {
    /** [root] and every view under it, in layout order. */
    fun all(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Returns a list because an id can repeat, as on each card of a row; callers that expect one
     * view use single().
     */
    fun views(activity: Activity, id: Int) = all(activity.window.decorView).filter { it.id == id }

    /**
     * Every match must be a TextView, or the cast throws.
     */
    fun texts(activity: Activity, id: Int) = views(activity, id).map { (it as TextView).text.toString() }

    /** The items of the leanback cards laid out on [activity]'s screen. */
    fun cards(activity: Activity) = all(activity.window.decorView).filterIsInstance<RecyclerView>().flatMap { r ->
        (0 until r.childCount).mapNotNull { (r.getChildViewHolder(r.getChildAt(it)) as? ItemBridgeAdapter.ViewHolder)?.item }
    }

    /** A remote key, as the activity gets it. */
    fun press(activity: Activity, code: Int) {
        // Both halves are sent, so handlers that act on either down or up see the key.
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, code))
        activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, code))
        AppDriver.settle(300)
    }

    /** Moves the screen's rows to [row], as the remote's Down key does. */
    fun showRow(activity: Activity, row: Int) {
        // The first VerticalGridView in layout order is taken as the rows list; selecting a row
        // scrolls it into layout, and cards() sees only laid-out cards.
        all(activity.window.decorView).filterIsInstance<VerticalGridView>().first().setSelectedPosition(row)
        AppDriver.settle(300)
    }

    /** Opens the details of the home card that [match]es, moving down the rows until it shows. */
    fun openDetails(main: Activity, match: (Any?) -> Boolean): Activity {
        var row = 0
        // Tries rows 1 to 11 in turn and stops as soon as a matching card shows; if none does,
        // clickCard waits its 15 s and the !! there throws.
        while (cards(main).none(match) && ++row < 12) showRow(main, row)
        AppDriver.clickCard(main, match)
        return AppDriver.next(main)!!.also { details ->
            // Loaded once the fragment holds the movie's details; seasons and favourites follow.
            AppDriver.until { (details as FragmentActivity).supportFragmentManager.fragments
                .filterIsInstance<VideoDetailsFragment>().firstOrNull()?.movieDetail != null }
            AppDriver.settle(2500)
        }
    }

    /** Signs in as [phone], starts the app and opens the details of the home card that [match]es. */
    fun openDetails(phone: String, match: (Any?) -> Boolean): Activity {
        // Settling after start lets the home rows load before the first search for the card.
        AppDriver.signInByPhone(phone)
        return openDetails(AppDriver.start().also { AppDriver.settle(2500) }, match)
    }
}

@RunWith(RobolectricTestRunner::class)
class DetailsTest {
    @Test
    fun freeFilmShowsItsInfoDescriptionAndCastPlaysAndKeepsTheFavourite() {
        val details = openDetails("998901110001") { it is Movie && it.slug == "the-long-road" }
        assertEquals(listOf("The Long Road"), texts(details, R.id.movie_detail_title))
        // Year, country and each genre, joined by " • ".
        assertEquals(listOf("2021 • Uzbekistan • Drama • Adventure"), texts(details, R.id.movie_detail_subtitle))
        details.findViewById<View>(R.id.play_button).performClick()
        // The play click is checked through its Intent only; the player isn't launched.
        assertEquals(PlaybackActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)

        val heart = details.findViewById<ImageView>(R.id.favorite_button)
        heart.performClick()
        AppDriver.settle()
        // createdFromResId names the resource that the heart's drawable came from, here the filled
        // heart after the save.
        assertEquals(R.drawable.ic_favorite_fill, shadowOf(heart.drawable).createdFromResId)
        // A second visit reads the saved state back from the server; a click there removes it.
        val again = AppDriver.launch(details.intent).also { AppDriver.settle() }
        val heart2 = again.findViewById<ImageView>(R.id.favorite_button)
        assertEquals(R.drawable.ic_favorite_fill, shadowOf(heart2.drawable).createdFromResId)
        heart2.performClick()
        AppDriver.settle()
        assertEquals(R.drawable.ic_favorite, shadowOf(heart2.drawable).createdFromResId)

        details.findViewById<View>(R.id.movie_description_layout).performClick()
        val description = AppDriver.next(details)!!
        assertEquals(DescriptionDetailActivity::class.java, description.javaClass)
        assertEquals(listOf("Two brothers drive across the country."), texts(description, R.id.description_detail_text))

        // Row 2 holds the cast; bringing it on screen lays its cards out.
        showRow(details, 2)
        assertEquals(listOf("Aziz Karimov", "Malika Yusupova", "Timur Rakhimov"), texts(details, R.id.actor_title))
        // Bound again, as when the row comes back on screen, the cast row keeps its three cards.
        (details as FragmentActivity).supportFragmentManager.fragments.filterIsInstance<VideoDetailsFragment>().single().adapter.notifyItemChanged(2)
        AppDriver.settle()
        assertEquals(listOf("Aziz Karimov", "Malika Yusupova", "Timur Rakhimov"), texts(details, R.id.actor_title))
        // Three children after the rebind means no card was added twice.
        assertEquals(3, (views(details, R.id.actor_list).single() as RecyclerView).childCount)
        // The title's parent is the clickable card; the visible-rect check shows it is really on
        // screen, since performClick would work on an off-screen view too.
        val actor = views(details, R.id.actor_title)[1].parent as View
        assertTrue(actor.getGlobalVisibleRect(Rect()))
        actor.performClick()
        val staff = AppDriver.next(details)!!.also { AppDriver.settle() }
        assertEquals(StaffDetailActivity::class.java, staff.javaClass)
        // single() also fails if any field shows twice.
        assertEquals(listOf("Malika Yusupova", "Actor", "Actress known for drama and thriller roles."),
            listOf(R.id.staff_fullname, R.id.staff_position, R.id.staff_desc).map { texts(staff, it).single() })

        showRow(details, 3)
        // Row 3 holds related titles; its first card must open another DetailsActivity.
        val related = (views(details, R.id.related_movie_list).single() as RecyclerView).getChildAt(0)
        assertTrue(related.getGlobalVisibleRect(Rect()))
        related.performClick()
        assertEquals(DetailsActivity::class.java.name, shadowOf(details).nextStartedActivity.component!!.className)
    }

    @Test
    fun serialFromABannerShowsTheLoadedInfoAndItsEpisodesPlay() {
        val details = openDetails("998901110002") { it is Banners && it.slug == "river-town" }
        assertEquals(listOf("2023 • Uzbekistan • Drama • Comedy"), texts(details, R.id.movie_detail_subtitle))
        assertEquals(listOf("Life in a small town by the river."), texts(details, R.id.movie_description))
        assertEquals(listOf("The New Doctor", "Market Day", "The Bridge"), texts(details, R.id.episode_title))

        // The episodes show on the season's tab. The pager scrolls there as frames are drawn,
        // and Robolectric draws none by itself.
        showRow(details, 1)
        (views(details, R.id.detail_tab_layout).single() as TabLayout).getTabAt(1)!!.select()
        AppDriver.settle()
        // Drawing once onto a Canvas with no bitmap runs the per-frame work that moves the pager;
        // nothing drawn is looked at.
        details.window.decorView.draw(Canvas())
        val card = views(details, R.id.episode_title)[1].parent as View
        // Fails if the pager hasn't moved the second episode card into view.
        assertTrue(card.getGlobalVisibleRect(Rect()))
        card.performClick()
        val episode = shadowOf(details).nextStartedActivity
        // getIntExtra's default of 0 makes a missing extra read as 0, which fails the check.
        assertEquals(listOf(1, 2), listOf(episode.getIntExtra("season_number", 0), episode.getIntExtra("episode_number", 0)))
        details.findViewById<View>(R.id.play_button).performClick()
        val play = shadowOf(details).nextStartedActivity
        // The play button starts from season 1, episode 1.
        assertEquals(listOf(1, 1), listOf(play.getIntExtra("season_number", 0), play.getIntExtra("episode_number", 0)))
        // The seasons extra is a serializable map keyed by season number, holding only season 1
        // here.
        assertEquals(setOf(1), (play.getSerializableExtra("seasons") as Map<*, *>).keys)
    }

    @Test
    fun paidTitleIsRefusedButItsTrailerPlays() {
        val details = openDetails("998901110003") { it is Movie && it.slug == "golden-key" }
        details.findViewById<View>(R.id.play_button).performClick()
        // Refused means the movie_buy_info toast and no started activity.
        assertEquals(details.getString(R.string.movie_buy_info), ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(details).nextStartedActivity)
        details.findViewById<View>(R.id.play_trailer_button).performClick()
        // The false default makes a missing is_trailer extra fail the check.
        assertEquals(true, shadowOf(details).nextStartedActivity.getBooleanExtra("is_trailer", false))
    }
}
