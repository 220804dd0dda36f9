/*
 * Registers BrowsingFragmentViewModel with Hilt's view model lookup using two Dagger modules that
 * share one fully qualified class name. KeyModule contributes the name to the key set, and
 * BindsModule maps that same name to the view model.
 */
package tv.cyridor.voxetv.ui.activities.main.browsing_history.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class BrowsingFragmentViewModel_HiltModules {
  private BrowsingFragmentViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "tv.cyridor.voxetv.ui.activities.main.browsing_history.fragments.BrowsingFragmentViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule.provide returns, since both entries identify the
     * same view model.
     */
    @Binds
    @IntoMap
    @StringKey("tv.cyridor.voxetv.ui.activities.main.browsing_history.fragments.BrowsingFragmentViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(BrowsingFragmentViewModel vm);
  }
}
