/*
 * Declares one method for injecting the dependencies of a ProfileFragment.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.profile;

public interface ProfileFragment_GeneratedInjector {
  void injectProfileFragment(ProfileFragment profileFragment);
}
