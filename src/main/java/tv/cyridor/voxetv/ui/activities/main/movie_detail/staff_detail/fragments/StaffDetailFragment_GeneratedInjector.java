package tv.cyridor.voxetv.ui.activities.main.movie_detail.staff_detail.fragments;

/**
 * Implemented by FragmentC, which fills StaffDetailFragment's injected members through it.
 */
public interface StaffDetailFragment_GeneratedInjector {
  void injectStaffDetailFragment(StaffDetailFragment staffDetailFragment);
}
