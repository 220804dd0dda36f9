/*
 * Declares the component method through which AuthActivity receives its injected members.
 */
package tv.cyridor.voxetv.ui.activities.auth;

public interface AuthActivity_GeneratedInjector {
  void injectAuthActivity(AuthActivity activity);
}
