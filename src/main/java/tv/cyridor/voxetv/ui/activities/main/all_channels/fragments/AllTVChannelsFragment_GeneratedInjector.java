/*
 * Declares the single method Hilt implements to inject an AllTVChannelsFragment.
 */
package tv.cyridor.voxetv.ui.activities.main.all_channels.fragments;

public interface AllTVChannelsFragment_GeneratedInjector {
  void injectAllTVChannelsFragment(AllTVChannelsFragment allTVChannelsFragment);
}
