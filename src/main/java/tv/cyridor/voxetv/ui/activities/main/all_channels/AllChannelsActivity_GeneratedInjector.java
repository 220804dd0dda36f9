/*
 * Declares the single method Hilt implements to inject an AllChannelsActivity.
 */
package tv.cyridor.voxetv.ui.activities.main.all_channels;

public interface AllChannelsActivity_GeneratedInjector {
  void injectAllChannelsActivity(AllChannelsActivity allChannelsActivity);
}
