/*
 * Injects Prefs into SignInFragment: injectMembers asks the provider for a value each time, and
 * injectPref stores it in the fragment's pref field.
 */
package tv.cyridor.voxetv.ui.activities.auth.fragments.sign_in;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.local.Prefs;

public final class SignInFragment_MembersInjector implements MembersInjector<SignInFragment> {
  private final Provider<Prefs> prefProvider;

  public SignInFragment_MembersInjector(Provider<Prefs> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<SignInFragment> create(Provider<Prefs> prefProvider) {
    return new SignInFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(SignInFragment instance) {
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(SignInFragment instance, Prefs pref) {
    // A direct field write, so pref must be non-private and in the same package as this class.
    instance.pref = pref;
  }
}
