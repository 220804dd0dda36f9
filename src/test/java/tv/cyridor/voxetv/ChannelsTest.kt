/*
 * Plays live channels the way a viewer reaches them: sign in through the stub, start from the
 * launcher, click leanback cards and follow each started activity with AppDriver.next. Assertions
 * read two things: the stub's request log, for the API and HLS paths the app fetched, and the
 * ExoPlayer inside ChannelPlaybackVideoFragment, taken by reflection. Waits go through until and
 * settle, since stub answers arrive on real time while the main looper moves only when idled.
 */
package tv.cyridor.voxetv

import android.app.Activity
import android.view.KeyEvent
import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.ListRow
import com.google.android.exoplayer2.ExoPlayer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.cyridor.voxetv.data.models.category.Category
import tv.cyridor.voxetv.data.models.channels.Channel
import tv.cyridor.voxetv.ui.activities.main.channel_playback.fragments.ChannelPlaybackVideoFragment

@RunWith(RobolectricTestRunner::class)
class ChannelsTest {
    /**
     * Each entry is a method and a path, such as "GET /hls/channel-stub-news/master.m3u8"; the
     * checks here test membership or prefixes, never counts.
     */
    private val requests get() = AppDriver.server.requests

    /**
     * The last fragment in the support manager is taken as the screen's content, and callers cast
     * it, so a different last fragment makes that cast throw.
     */
    private fun fragment(activity: Activity) = (activity as FragmentActivity).supportFragmentManager.fragments.last()

    /** The player's More action, then the settings screen it opens: its rows as title to description. */
    private fun more(play: Activity): Pair<Activity, List<Pair<String, String>>> {
        // The More button is found by its content description, which is leanback's own string for
        // that action.
        val label = play.getString(androidx.leanback.R.string.lb_playback_controls_more_actions)
        AppDriver.view(play.window.decorView) { it.contentDescription == label }!!.performClick()
        val settings = AppDriver.next(play)!!
        AppDriver.settle(500)
        return settings to (fragment(settings) as GuidedStepSupportFragment).actions
            .map { it.title.toString() to it.description.toString() }
    }

    @Test
    fun allChannelsListsTheStubsChannelsAndAClickPlaysOne() {
        AppDriver.signInByPhone()
        val main = AppDriver.start()
        AppDriver.clickCard(main) { it is Category && it.slug == "tv_channels" }
        val all = AppDriver.next(main)!!
        AppDriver.until { AppDriver.card(all) { it is Channel } != null }
        val rows = (fragment(all) as BrowseSupportFragment).adapter
        // Each ListRow becomes its header name paired with its channels' names in adapter order,
        // so the assertion checks grouping and order together.
        val listed = (0 until rows.size()).map { rows.get(it) as ListRow }.map { row ->
            row.headerItem.name to (0 until row.adapter.size()).map { (row.adapter.get(it) as Channel).channelName }
        }
        assertEquals(listOf("News" to listOf("Stub News"), "Sport" to listOf("Stub Sport"), "Kids" to listOf("Stub Kids")), listed)
        AppDriver.clickCard(all) { it is Channel && it.slug == "stub-news" }
        val play = AppDriver.next(all)!!
        // The link comes from the channel-link call and the player loads it.
        assertTrue(AppDriver.until { "GET /hls/channel-stub-news/master.m3u8" in requests })
        // Matched by prefix, so whatever follows the slug in that path still counts.
        assertTrue(requests.any { it.startsWith("GET /api/channel/stub-news") })
        assertTrue(AppDriver.until { AppDriver.view(play.window.decorView) { it is android.widget.TextView && it.text == "Stub News" } != null })
    }

    /**
     * Read fresh on each call, so after a stop and start or a recreate it returns whatever player
     * the fragment holds at that moment.
     */
    private fun player(play: Activity) = ChannelPlaybackVideoFragment::class.java.getDeclaredField("mPlayer")
        .apply { isAccessible = true }.get(fragment(play)) as ExoPlayer

    /** Signs in, starts the app and plays the channel [slug] from home. */
    private fun playFromHome(slug: String): Activity {
        AppDriver.signInByPhone()
        val main = AppDriver.start()
        AppDriver.clickCard(main) { it is Channel && it.slug == slug }
        return AppDriver.next(main)!!
    }

    @Test
    fun aChannelPlaysOnAfterTheAppComesBackAndARecreatedScreenStillTakesKeys() {
        val play = playFromHome("stub-news")
        val controller = AppDriver.controller!!
        assertTrue(AppDriver.until { player(play).currentMediaItem != null })
        // Home and back: the player is released on stop and made again on start.
        controller.pause().stop()
        AppDriver.settle(500)
        controller.restart().resume()
        AppDriver.settle()
        assertEquals("/hls/channel-stub-news/master.m3u8", player(play).currentMediaItem?.localConfiguration?.uri?.path)
        // Recreated, as on a configuration change, the screen still hands remote keys to its player.
        val again = controller.recreate().get()
        // A positive duration means the stream's length is known, so a seek has room to move.
        assertTrue(AppDriver.until { player(again).duration > 0 })
        val before = player(again).currentPosition
        // R2 must move playback forward by at least 9000 ms; the >= leaves room for the position
        // that advances during the press's settle.
        Screen.press(again, KeyEvent.KEYCODE_BUTTON_R2)
        assertTrue(player(again).currentPosition >= before + 9000)
    }

    @Test
    fun aChannelFromHomeOffersItsTracksAndAppliesAPickedQuality() {
        val play = playFromHome("stub-sport")
        // Any fetched video segment means the tracks are known; the result isn't asserted, and the
        // settle that follows gives the player more time.
        AppDriver.until { requests.any { it.startsWith("GET /hls/channel-stub-sport/video_") && it.endsWith(".ts") } }
        AppDriver.settle(500)
        val (settings, rows) = more(play)
        val quality = play.getString(R.string.quality)
        assertEquals(listOf(R.string.settings, R.string.quality, R.string.audio_track, R.string.subtitle).map { play.getString(it) },
            rows.map { it.first })
        // rows[1] is the quality row, whose description is Auto before any pick.
        assertEquals(play.getString(R.string.auto), rows[1].second)
        AppDriver.clickText(settings, quality)
        val p720 = play.getString(R.string.exo_track_resolution_pixel, 720)
        // The quality list replaces the rows: a header, Auto, then the stream's three resolutions,
        // e.g. 720 formatted through the same exo string as p720.
        assertEquals(listOf(quality, play.getString(R.string.auto)) + listOf(360, 720, 1080).map { play.getString(R.string.exo_track_resolution_pixel, it) },
            (fragment(settings) as GuidedStepSupportFragment).actions.map { it.title })
        AppDriver.clickText(settings, p720)
        assertTrue(settings.isFinishing)
        // The player switches to the 720p stream, and the settings show the pick.
        assertTrue(AppDriver.until { "GET /hls/channel-stub-sport/video_720.m3u8" in requests })
        AppDriver.settle(500)
        assertEquals(quality to p720, more(play).second[1])
    }
}
