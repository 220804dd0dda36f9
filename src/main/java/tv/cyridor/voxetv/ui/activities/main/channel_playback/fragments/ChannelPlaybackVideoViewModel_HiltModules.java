/*
 * Registers ChannelPlaybackVideoViewModel with Hilt's view-model lookup through two Dagger
 * modules. BindsModule puts the class into the ViewModel map under its fully qualified name.
 * KeyModule adds that same name to the key set.
 */
package tv.cyridor.voxetv.ui.activities.main.channel_playback.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ChannelPlaybackVideoViewModel_HiltModules {
  /**
   * The private constructor keeps this outer holder of the two modules from being instantiated.
   */
  private ChannelPlaybackVideoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("tv.cyridor.voxetv.ui.activities.main.channel_playback.fragments.ChannelPlaybackVideoViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ChannelPlaybackVideoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // This is the same string as the @StringKey on binds, so the key set and the map entry name
      // one view model.
      return "tv.cyridor.voxetv.ui.activities.main.channel_playback.fragments.ChannelPlaybackVideoViewModel";
    }
  }
}
