/*
 * Declares the component method through which VerificationFragment receives its injected members.
 */
package tv.cyridor.voxetv.ui.activities.auth.fragments.verification;

public interface VerificationFragment_GeneratedInjector {
  void injectVerificationFragment(VerificationFragment fragment);
}
