/*
 * Declares one method that receives a SavedFragment and supplies its dependencies.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.saved;

public interface SavedFragment_GeneratedInjector {
  void injectSavedFragment(SavedFragment savedFragment);
}
