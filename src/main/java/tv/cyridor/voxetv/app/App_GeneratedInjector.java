/*
 * Declares the single method that injects dependencies into the App object.
 */
package tv.cyridor.voxetv.app;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
