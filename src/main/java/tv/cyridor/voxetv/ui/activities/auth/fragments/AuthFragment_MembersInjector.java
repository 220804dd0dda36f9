/*
 * Injects Prefs into AuthFragment: injectMembers resolves the provider on every call, and
 * injectPref hands the value to the fragment.
 */
package tv.cyridor.voxetv.ui.activities.auth.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.local.Prefs;

public final class AuthFragment_MembersInjector implements MembersInjector<AuthFragment> {
  private final Provider<Prefs> prefProvider;

  public AuthFragment_MembersInjector(Provider<Prefs> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<AuthFragment> create(Provider<Prefs> prefProvider) {
    return new AuthFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(AuthFragment instance) {
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(AuthFragment instance, Prefs pref) {
    // The fragment's pref field is written directly, so it cannot be private and is set only when
    // injection runs.
    instance.pref = pref;
  }
}
