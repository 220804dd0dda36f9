/*
 * Declares the component method through which SignInFragment receives its injected members.
 */
package tv.cyridor.voxetv.ui.activities.auth.fragments.sign_in;

public interface SignInFragment_GeneratedInjector {
  void injectSignInFragment(SignInFragment fragment);
}
