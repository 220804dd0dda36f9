/*
 * Wraps KeyModule.provide as a Dagger Factory of String, so get and the static provide both return
 * the SavedViewModel key, and create always hands out one shared instance.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.saved;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SavedViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static SavedViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws if the module method returns null.
    return Preconditions.checkNotNullFromProvides(SavedViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class delays building the shared instance until create is first called.
   */
  private static final class InstanceHolder {
    private static final SavedViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new SavedViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
