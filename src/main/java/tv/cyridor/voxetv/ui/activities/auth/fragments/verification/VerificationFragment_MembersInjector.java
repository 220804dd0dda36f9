/*
 * Injects Prefs into VerificationFragment: injectMembers fetches a value from the provider, then
 * injectPref writes it onto the fragment.
 */
package tv.cyridor.voxetv.ui.activities.auth.fragments.verification;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.local.Prefs;

public final class VerificationFragment_MembersInjector implements MembersInjector<VerificationFragment> {
  private final Provider<Prefs> prefProvider;

  public VerificationFragment_MembersInjector(Provider<Prefs> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<VerificationFragment> create(Provider<Prefs> prefProvider) {
    return new VerificationFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(VerificationFragment instance) {
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(VerificationFragment instance, Prefs pref) {
    // Writes the field directly without a setter, so pref has to stay non-private for this
    // assignment to compile.
    instance.pref = pref;
  }
}
