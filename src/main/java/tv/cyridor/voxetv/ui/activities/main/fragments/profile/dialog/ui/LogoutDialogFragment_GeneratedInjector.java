/*
 * Declares one method for injecting the dependencies of a LogoutDialogFragment.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.profile.dialog.ui;

public interface LogoutDialogFragment_GeneratedInjector {
  void injectLogoutDialogFragment(LogoutDialogFragment logoutDialogFragment);
}
