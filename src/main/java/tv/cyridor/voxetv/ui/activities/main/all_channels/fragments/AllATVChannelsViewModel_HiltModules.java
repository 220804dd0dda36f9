/*
 * Registers AllATVChannelsViewModel with Hilt's view model lookup through two Dagger modules keyed
 * by the same fully qualified class name. KeyModule adds that name to the key set, and BindsModule
 * maps it to the view model.
 */
package tv.cyridor.voxetv.ui.activities.main.all_channels.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AllATVChannelsViewModel_HiltModules {
  private AllATVChannelsViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "tv.cyridor.voxetv.ui.activities.main.all_channels.fragments.AllATVChannelsViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must match the string KeyModule.provide returns, or the two entries no longer pair
     * up.
     */
    @Binds
    @IntoMap
    @StringKey("tv.cyridor.voxetv.ui.activities.main.all_channels.fragments.AllATVChannelsViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(AllATVChannelsViewModel vm);
  }
}
