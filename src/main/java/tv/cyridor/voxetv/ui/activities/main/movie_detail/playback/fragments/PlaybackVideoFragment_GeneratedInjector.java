/*
 * Declares one method that receives a PlaybackVideoFragment and supplies its dependencies.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.fragments;

public interface PlaybackVideoFragment_GeneratedInjector {
  void injectPlaybackVideoFragment(PlaybackVideoFragment playbackVideoFragment);
}
