/*
 * Declares the single method Hilt implements to inject a MainActivity.
 */
package tv.cyridor.voxetv.ui.activities.main;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
