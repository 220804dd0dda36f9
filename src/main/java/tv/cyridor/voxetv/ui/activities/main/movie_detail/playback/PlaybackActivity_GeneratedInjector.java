/*
 * Declares one method that receives a PlaybackActivity and supplies its dependencies.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.playback;

public interface PlaybackActivity_GeneratedInjector {
  void injectPlaybackActivity(PlaybackActivity playbackActivity);
}
