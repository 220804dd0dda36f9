/*
 * Registers ProfileViewModel with Hilt through two Dagger modules. BindsModule binds the class
 * into the ViewModel map under its fully qualified name. KeyModule adds the identical name to the
 * key set that accompanies that map.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.profile;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ProfileViewModel_HiltModules {
  private ProfileViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("tv.cyridor.voxetv.ui.activities.main.fragments.profile.ProfileViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      // Must equal the @StringKey string on binds so both registrations point at one entry.
      return "tv.cyridor.voxetv.ui.activities.main.fragments.profile.ProfileViewModel";
    }
  }
}
