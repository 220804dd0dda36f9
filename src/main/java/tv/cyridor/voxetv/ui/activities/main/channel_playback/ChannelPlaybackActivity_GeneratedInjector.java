/*
 * Declares the single method Hilt implements to inject a ChannelPlaybackActivity.
 */
package tv.cyridor.voxetv.ui.activities.main.channel_playback;

public interface ChannelPlaybackActivity_GeneratedInjector {
  void injectChannelPlaybackActivity(ChannelPlaybackActivity channelPlaybackActivity);
}
