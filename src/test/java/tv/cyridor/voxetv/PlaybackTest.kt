/*
 * Exercises the player: the stream an episode or film plays, moving to the next episode, the
 * progress saved on leaving, and the settings screen opened from More. Each test opens a details
 * screen with Screen.openDetails and pops the intent its play or episode click recorded. It then
 * builds PlaybackActivity from that intent with playbackOf. The player is read by reflection from
 * the first fragment's mPlayer field, so checks look straight at the ExoPlayer's media item,
 * position and duration. The @After hook clears sticky bus events, since leaving the player leaves
 * a track request on the bus.
 */
package tv.cyridor.voxetv

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.leanback.app.GuidedStepSupportFragment
import com.google.android.exoplayer2.ExoPlayer
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import tv.cyridor.voxetv.Screen.openDetails
import tv.cyridor.voxetv.Screen.press
import tv.cyridor.voxetv.Screen.texts
import tv.cyridor.voxetv.Screen.views
import tv.cyridor.voxetv.data.models.banner.Banners
import tv.cyridor.voxetv.data.models.feature.Movie
import tv.cyridor.voxetv.data.models.movie.MovieDetailResponse
import tv.cyridor.voxetv.data.models.movie.Season
import tv.cyridor.voxetv.data.models.movie_track.MovieHistory
import tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.PlaybackActivity
import tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.fragments.PlaybackVideoFragment

@RunWith(RobolectricTestRunner::class)
class PlaybackTest {
    /** The player's track request stays sticky on the bus; later tests' home screens must not send it. */
    @After
    fun dropProgress() = EventBus.getDefault().removeAllStickyEvents()

    /**
     * setup() takes the activity through create, start and resume. The 3000 ms wait comes before
     * the caller reads the player.
     */
    private fun playbackOf(intent: Intent): ActivityController<PlaybackActivity> =
        Robolectric.buildActivity(PlaybackActivity::class.java, intent).setup().also { AppDriver.settle(3000) }

    /**
     * mPlayer is private, so the field is made accessible first. fragments[0] must be the
     * PlaybackVideoFragment, or the read fails.
     */
    private fun player(playback: Activity) = PlaybackVideoFragment::class.java.getDeclaredField("mPlayer")
        .apply { isAccessible = true }.get((playback as FragmentActivity).supportFragmentManager.fragments[0]) as ExoPlayer

    /** The title and subtitle the player's controls show. */
    private fun Activity.title() = texts(this, androidx.leanback.R.id.lb_details_description_title).single()
    /**
     * single() fails unless exactly one view on screen shows the subtitle; the title works the
     * same way.
     */
    private fun Activity.subtitle() = texts(this, androidx.leanback.R.id.lb_details_description_subtitle).single()

    /** Presses More on the player's controls and returns the settings screen it opens. */
    private fun more(playback: Activity): FragmentActivity {
        // The More button is found by matching contentDescription against leanback's more-actions
        // label.
        val label = playback.getString(androidx.leanback.R.string.lb_playback_controls_more_actions)
        Screen.all(playback.window.decorView).first { it.contentDescription == label }.performClick()
        // AppDriver.next gives the activity the click started, and the non-null assertion fails if
        // none was started.
        return AppDriver.next(playback)!!.also { AppDriver.settle() } as FragmentActivity
    }

    /**
     * The GuidedStepSupportFragment currently on top of the settings screen.
     */
    private fun FragmentActivity.step() = GuidedStepSupportFragment.getCurrentGuidedStepSupportFragment(supportFragmentManager)

    /**
     * Clicks the action row at position in the current step, then waits for the result.
     */
    private fun FragmentActivity.click(position: Int) {
        step().getActionItemView(position)!!.performClick()
        AppDriver.settle()
    }

    @Test
    fun episodePlaysItsStreamNextMovesOnAndLeavingRecordsProgressThatHomeLists() {
        // The predicate picks the River Town banner among the cards openDetails looks through.
        val details = openDetails("998901110004") { it is Banners && it.slug == "river-town" }
        (views(details, R.id.episode_title)[0].parent as View).performClick()
        val playback = playbackOf(shadowOf(details).nextStartedActivity)
        assertEquals(listOf("River Town", "The New Doctor"), listOf(playback.get().title(), playback.get().subtitle()))
        // Only uri.path is compared, so the check leaves out the scheme and host.
        assertEquals("/hls/river-town-s1e1/master.m3u8", player(playback.get()).currentMediaItem!!.localConfiguration!!.uri.path)

        // R1 moves on to the next episode; after the 2000 ms wait, the subtitle and stream belong
        // to episode 2.
        press(playback.get(), KeyEvent.KEYCODE_BUTTON_R1)
        AppDriver.settle(2000)
        assertEquals("Market Day", playback.get().subtitle())
        assertEquals("/hls/river-town-s1e2/master.m3u8", player(playback.get()).currentMediaItem!!.localConfiguration!!.uri.path)
        // duration is in milliseconds: 1440_000 is 1440 s.
        assertEquals(1440_000L, player(playback.get()).duration)
        press(playback.get(), KeyEvent.KEYCODE_MEDIA_PAUSE)
        // Pausing keeps playback from moving the position; after the three R2 presses the position
        // is read in whole seconds.
        repeat(3) { press(playback.get(), KeyEvent.KEYCODE_BUTTON_R2) }
        val seconds = (player(playback.get()).currentPosition / 1000).toInt()
        playback.get().onBackPressed()
        // The activity is taken down through pause, stop and destroy after Back, so the exit path
        // runs before home is started.
        playback.pause().stop().destroy()
        AppDriver.settle()

        val home = AppDriver.start()
        // Waits until home shows a MovieHistory card; single() below then fails if there is more
        // than one.
        AppDriver.until { Screen.cards(home).any { it is MovieHistory } }
        val watched = Screen.cards(home).filterIsInstance<MovieHistory>().single()
        // The saved entry is season 1, episode 2, with duration equal to the seconds read just
        // before leaving.
        assertEquals(listOf("river-town", 1, 2, seconds), listOf(watched.movie?.slug, watched.seasonNumber, watched.episodeNumber, watched.duration))
        // Its details resume that episode where it was left.
        val resumed = openDetails(home) { it is MovieHistory }
        // Play answers "please wait" until the details have loaded.
        AppDriver.until { resumed.findViewById<View>(R.id.play_button).performClick(); shadowOf(resumed).peekNextStartedActivity() != null }
        val again = player(playbackOf(shadowOf(resumed).nextStartedActivity).get())
        assertEquals("/hls/river-town-s1e2/master.m3u8", again.currentMediaItem!!.localConfiguration!!.uri.path)
        // Resume may land up to 5 s past the saved second: a save at 30 accepts 30 through 35.
        assertTrue((again.currentPosition / 1000).toInt() in seconds..seconds + 5)
    }

    /** The intent that River Town's [n]th episode card (from 0) starts, and the seasons it hands over. */
    private fun episode(details: Activity, n: Int): Intent {
        (views(details, R.id.episode_title)[n].parent as View).performClick()
        return shadowOf(details).nextStartedActivity
    }

    @Suppress("UNCHECKED_CAST")
    private fun Intent.episodes(season: Int) = (getSerializableExtra("seasons") as HashMap<Int, Season>)[season]!!.episodes!!

    @Test
    fun anEpisodeOrTrailerWithNoFileLeavesThePlayerUp() {
        val details = openDetails("998901110006") { it is Banners && it.slug == "river-town" }
        // The season list gave the first episode no file; the episode's own answer gives one, which plays.
        val first = episode(details, 0).apply { episodes(1)[0] = episodes(1)[0].copy(file = null) }
        assertEquals("/hls/river-town-s1e1/master.m3u8", player(playbackOf(first).get()).currentMediaItem!!.localConfiguration!!.uri.path)
        // A title whose trailer list is null has no trailer to play.
        details.findViewById<View>(R.id.play_trailer_button).performClick()
        val trailer = shadowOf(details).nextStartedActivity
        // The movie extra is replaced with a copy whose trailers are null, under the same key.
        trailer.putExtra("movie", (trailer.getSerializableExtra("movie") as MovieDetailResponse).copy(trailers = null))
        // A null current media item shows nothing was prepared, yet building the activity did not
        // fail.
        assertNull(player(playbackOf(trailer).get()).currentMediaItem)
    }

    @Test
    fun nextPassesAnInactiveEpisodeForTheNextSeason() {
        val details = openDetails("998901110007") { it is Banners && it.slug == "river-town" }
        // From episode index 1, the entry at index 2 of season 1 is marked inactive, and Next
        // lands on season 2's first episode, High Water.
        val second = episode(details, 1).apply { episodes(1)[2] = episodes(1)[2].copy(status = "inactive") }
        val playback = playbackOf(second).get()
        press(playback, KeyEvent.KEYCODE_BUTTON_R1)
        AppDriver.settle(2000)
        assertEquals("High Water", playback.subtitle())
        assertEquals("/hls/river-town-s2e1/master.m3u8", player(playback).currentMediaItem!!.localConfiguration!!.uri.path)
    }

    @Test
    fun settingsListThePlaylistsTracksAndApplyAPick() {
        val details = openDetails("998901110005") { it is Movie && it.slug == "the-long-road" }
        details.findViewById<View>(R.id.play_button).performClick()
        val playback = playbackOf(shadowOf(details).nextStartedActivity).get()
        assertEquals("/hls/the-long-road/master.m3u8", player(playback).currentMediaItem!!.localConfiguration!!.uri.path)

        // The actions after the first hold the current picks, shown as descriptions: quality auto,
        // audio default and subtitles none.
        val settings = more(playback)
        assertEquals(listOf(R.string.auto, R.string.default_track, R.string.none).map { settings.getString(it) },
            settings.step().actions.drop(1).map { it.description.toString() })
        // Quality, audio and subtitle rows each list the playlist's tracks.
        val lists = (1..3).map { row ->
            settings.click(row)
            settings.step().actions.drop(1).map { it.title.toString() }.also { settings.onBackPressed(); AppDriver.settle() }
        }
        assertEquals(listOf(listOf(settings.getString(R.string.auto), "360p", "720p", "1080p"), listOf("Uzbek", "Russian"), listOf("English")), lists)

        // Row 2 opens audio, and its action at index 2 is Russian, after the header and Uzbek; the
        // pick finishes the settings screen.
        settings.click(2)
        settings.click(2)
        assertTrue(settings.isFinishing)
        // A fresh More shows Russian as the audio row's description.
        assertEquals("Russian", more(playback).step().actions[2].description.toString())
        // Picked again, the only picked track (in the audio's second group) is let go.
        assertTrue(more(playback).apply { click(2); click(2) }.isFinishing)
    }
}
