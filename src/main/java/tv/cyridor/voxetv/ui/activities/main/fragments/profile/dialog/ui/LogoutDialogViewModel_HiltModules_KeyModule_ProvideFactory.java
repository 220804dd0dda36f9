/*
 * Serves LogoutDialogViewModel's key string as a Dagger Factory. get and provide both delegate to
 * KeyModule.provide and reject null. create returns a single shared instance, kept in a nested
 * holder class that is built on first use.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.profile.dialog.ui;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LogoutDialogViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static LogoutDialogViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // Throws rather than let a null from KeyModule.provide reach the key set.
    return Preconditions.checkNotNullFromProvides(LogoutDialogViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final LogoutDialogViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new LogoutDialogViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
