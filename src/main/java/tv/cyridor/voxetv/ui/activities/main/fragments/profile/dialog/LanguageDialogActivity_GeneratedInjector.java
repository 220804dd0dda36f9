/*
 * Declares one method for injecting the dependencies of a LanguageDialogActivity.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.profile.dialog;

public interface LanguageDialogActivity_GeneratedInjector {
  void injectLanguageDialogActivity(LanguageDialogActivity languageDialogActivity);
}
