/*
 * Serves the view model's key string as a Dagger Factory. get and provide both call
 * KeyModule.provide and reject a null result. create always returns one shared instance, which
 * sits in a nested holder class and is built when that class is first used.
 */
package tv.cyridor.voxetv.ui.activities.main.channel_playback.fragments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChannelPlaybackVideoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ChannelPlaybackVideoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if KeyModule.provide returns null instead of passing null on to the key set.
    return Preconditions.checkNotNullFromProvides(ChannelPlaybackVideoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ChannelPlaybackVideoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ChannelPlaybackVideoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
