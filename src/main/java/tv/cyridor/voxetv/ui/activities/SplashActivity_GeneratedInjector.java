/*
 * Declares the component method through which SplashActivity receives its injected members.
 */
package tv.cyridor.voxetv.ui.activities;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity activity);
}
