/*
 * Declares one method for injecting the dependencies of a HomeFragment.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.home;

public interface HomeFragment_GeneratedInjector {
  void injectHomeFragment(HomeFragment homeFragment);
}
