/*
 * Registers VideoDetailsViewModel with Hilt's view model lookup through two Dagger modules:
 * BindsModule adds the instance to a map keyed by the class's full name, and KeyModule adds that
 * same name to a key set.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class VideoDetailsViewModel_HiltModules {
  private VideoDetailsViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("tv.cyridor.voxetv.ui.activities.main.movie_detail.fragments.VideoDetailsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(VideoDetailsViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "tv.cyridor.voxetv.ui.activities.main.movie_detail.fragments.VideoDetailsViewModel";
    }
  }
}
