/*
 * Declares the component method through which AuthFragment receives its injected members.
 */
package tv.cyridor.voxetv.ui.activities.auth.fragments;

public interface AuthFragment_GeneratedInjector {
  void injectAuthFragment(AuthFragment fragment);
}
