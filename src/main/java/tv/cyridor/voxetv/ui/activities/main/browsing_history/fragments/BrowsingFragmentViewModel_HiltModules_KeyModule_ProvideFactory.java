/*
 * Exposes KeyModule's class-name key through Dagger's Factory interface. get and the static
 * provide both return it after a not-null check, and create always hands back one shared instance.
 */
package tv.cyridor.voxetv.ui.activities.main.browsing_history.fragments;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BrowsingFragmentViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BrowsingFragmentViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BrowsingFragmentViewModel_HiltModules.KeyModule.provide());
  }

  // The holder class delays creating the shared factory until create first accesses it.
  private static final class InstanceHolder {
    private static final BrowsingFragmentViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BrowsingFragmentViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
