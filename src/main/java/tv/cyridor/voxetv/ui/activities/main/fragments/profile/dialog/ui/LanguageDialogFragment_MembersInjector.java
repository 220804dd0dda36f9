/*
 * Sets the pref field of a LanguageDialogFragment. injectMembers takes a Prefs from the held
 * Provider and passes it to the static injectPref, which callers can also use to set a Prefs they
 * already hold.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.profile.dialog.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.local.Prefs;

public final class LanguageDialogFragment_MembersInjector implements MembersInjector<LanguageDialogFragment> {
  private final Provider<Prefs> prefProvider;

  public LanguageDialogFragment_MembersInjector(Provider<Prefs> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<LanguageDialogFragment> create(Provider<Prefs> prefProvider) {
    return new LanguageDialogFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(LanguageDialogFragment instance) {
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(LanguageDialogFragment instance, Prefs pref) {
    // Assigns the field directly, so pref must be visible from this package.
    instance.pref = pref;
  }
}
