/*
 * Registers HomeViewModel with Hilt through two Dagger modules. BindsModule places the class in
 * the ViewModel map, keyed by its fully qualified name. KeyModule contributes that same name to
 * the key set.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("tv.cyridor.voxetv.ui.activities.main.fragments.home.HomeViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Matches the @StringKey on binds exactly, so the key set and the map entry refer to the
      // same view model.
      return "tv.cyridor.voxetv.ui.activities.main.fragments.home.HomeViewModel";
    }
  }
}
