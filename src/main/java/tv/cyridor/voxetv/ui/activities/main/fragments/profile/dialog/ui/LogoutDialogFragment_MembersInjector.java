/*
 * Sets the pref field of a LogoutDialogFragment. injectMembers fetches a Prefs from the held
 * Provider and passes it to the static injectPref, which also accepts a Prefs supplied directly.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.profile.dialog.ui;

import dagger.MembersInjector;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.local.Prefs;

public final class LogoutDialogFragment_MembersInjector implements MembersInjector<LogoutDialogFragment> {
  private final Provider<Prefs> prefProvider;

  public LogoutDialogFragment_MembersInjector(Provider<Prefs> prefProvider) {
    this.prefProvider = prefProvider;
  }

  public static MembersInjector<LogoutDialogFragment> create(Provider<Prefs> prefProvider) {
    return new LogoutDialogFragment_MembersInjector(prefProvider);
  }

  @Override
  public void injectMembers(LogoutDialogFragment instance) {
    injectPref(instance, prefProvider.get());
  }

  public static void injectPref(LogoutDialogFragment instance, Prefs pref) {
    // Assigns the field directly, so pref must be visible from this package.
    instance.pref = pref;
  }
}
