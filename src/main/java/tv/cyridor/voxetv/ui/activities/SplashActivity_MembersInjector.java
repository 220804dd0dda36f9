/*
 * Injects Prefs into SplashActivity: injectMembers resolves the provider, and injectPref assigns
 * the value straight to the activity's pref field.
 */
package tv.cyridor.voxetv.ui.activities;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.local.Prefs;

public final class SplashActivity_MembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<Prefs> prefProvider;

  public SplashActivity_MembersInjector(Provider<Prefs> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<SplashActivity> create(Provider<Prefs> prefProvider) {
    return new SplashActivity_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(SplashActivity instance, Prefs pref) {
    // The assignment reaches the field directly, so pref must stay visible to this package and
    // must not be private.
    instance.pref = pref;
  }
}
