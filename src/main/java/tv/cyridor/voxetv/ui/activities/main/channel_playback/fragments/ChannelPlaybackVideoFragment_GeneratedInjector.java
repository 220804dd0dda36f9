/*
 * Declares one method for injecting a ChannelPlaybackVideoFragment's dependencies.
 */
package tv.cyridor.voxetv.ui.activities.main.channel_playback.fragments;

public interface ChannelPlaybackVideoFragment_GeneratedInjector {
  void injectChannelPlaybackVideoFragment(ChannelPlaybackVideoFragment channelPlaybackVideoFragment);
}
