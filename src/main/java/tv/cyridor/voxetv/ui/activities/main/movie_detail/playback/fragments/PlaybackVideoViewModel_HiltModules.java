/*
 * Registers PlaybackVideoViewModel with Hilt's view model lookup through two Dagger modules:
 * BindsModule places the instance in a map keyed by the class's full name, and KeyModule adds the
 * identical name to a key set of registered view models.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlaybackVideoViewModel_HiltModules {
  private PlaybackVideoViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.fragments.PlaybackVideoViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(PlaybackVideoViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.fragments.PlaybackVideoViewModel";
    }
  }
}
