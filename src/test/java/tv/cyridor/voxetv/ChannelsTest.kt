package tv.cyridor.voxetv

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.BrowseSupportFragment
import androidx.leanback.app.GuidedStepSupportFragment
import androidx.leanback.widget.ListRow
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import tv.cyridor.voxetv.data.models.category.Category
import tv.cyridor.voxetv.data.models.channels.Channel

@RunWith(RobolectricTestRunner::class)
class ChannelsTest {
    private val requests get() = AppDriver.server.requests

    private fun fragment(activity: Activity) = (activity as FragmentActivity).supportFragmentManager.fragments.last()

    /** The player's More action, then the settings screen it opens: its rows as title to description. */
    private fun more(play: Activity): Pair<Activity, List<Pair<String, String>>> {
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
        val listed = (0 until rows.size()).map { rows.get(it) as ListRow }.map { row ->
            row.headerItem.name to (0 until row.adapter.size()).map { (row.adapter.get(it) as Channel).channelName }
        }
        assertEquals(listOf("News" to listOf("Stub News"), "Sport" to listOf("Stub Sport"), "Kids" to listOf("Stub Kids")), listed)
        AppDriver.clickCard(all) { it is Channel && it.slug == "stub-news" }
        val play = AppDriver.next(all)!!
        // The link comes from the channel-link call and the player loads it.
        assertTrue(AppDriver.until { "GET /hls/channel-stub-news/master.m3u8" in requests })
        assertTrue(requests.any { it.startsWith("GET /api/channel/stub-news") })
        assertTrue(AppDriver.until { AppDriver.view(play.window.decorView) { it is android.widget.TextView && it.text == "Stub News" } != null })
    }

    @Test
    fun aChannelFromHomeOffersItsTracksAndAppliesAPickedQuality() {
        AppDriver.signInByPhone()
        val main = AppDriver.start()
        AppDriver.clickCard(main) { it is Channel && it.slug == "stub-sport" }
        val play = AppDriver.next(main)!!
        AppDriver.until { requests.any { it.startsWith("GET /hls/channel-stub-sport/video_") && it.endsWith(".ts") } }
        AppDriver.settle(500)
        val (settings, rows) = more(play)
        val quality = play.getString(R.string.quality)
        assertEquals(listOf(R.string.settings, R.string.quality, R.string.audio_track, R.string.subtitle).map { play.getString(it) },
            rows.map { it.first })
        assertEquals(play.getString(R.string.auto), rows[1].second)
        AppDriver.clickText(settings, quality)
        val p720 = play.getString(R.string.exo_track_resolution_pixel, 720)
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
