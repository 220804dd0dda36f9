package tv.cyridor.voxetv.ui.activities.main.profile_detail.fragments;

/**
 * Implemented by FragmentC, which fills ProfileDetailFragment's injected members through it.
 */
public interface ProfileDetailFragment_GeneratedInjector {
  void injectProfileDetailFragment(ProfileDetailFragment profileDetailFragment);
}
