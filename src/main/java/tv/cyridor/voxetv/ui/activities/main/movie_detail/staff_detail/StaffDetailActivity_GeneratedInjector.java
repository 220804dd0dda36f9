/*
 * Declares one method that receives a StaffDetailActivity and supplies its dependencies.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.staff_detail;

public interface StaffDetailActivity_GeneratedInjector {
  void injectStaffDetailActivity(StaffDetailActivity staffDetailActivity);
}
