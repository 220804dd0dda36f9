/*
 * Both modules use ProfileDetailViewModel's fully qualified class name as the string, and it must
 * stay identical in the two, because a name read from the key set is what gets looked up in the
 * map.
 */
package tv.cyridor.voxetv.ui.activities.main.profile_detail.fragments;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.hilt.android.internal.lifecycle.HiltViewModelMap;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

/**
 * Registers ProfileDetailViewModel in the ViewModel map and its key in the key set.
 */
public final class ProfileDetailViewModel_HiltModules {
  private ProfileDetailViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * No body is needed, since Dagger fills this map entry from ProfileDetailViewModel's own
     * binding.
     */
    @Binds
    @IntoMap
    @StringKey("tv.cyridor.voxetv.ui.activities.main.profile_detail.fragments.ProfileDetailViewModel")
    @HiltViewModelMap
    public abstract ViewModel binds(ProfileDetailViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    @HiltViewModelMap.KeySet
    public static String provide() {
      return "tv.cyridor.voxetv.ui.activities.main.profile_detail.fragments.ProfileDetailViewModel";
    }
  }
}
