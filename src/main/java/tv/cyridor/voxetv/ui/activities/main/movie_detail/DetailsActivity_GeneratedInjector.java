/*
 * Declares one method that receives a DetailsActivity and supplies its dependencies.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail;

public interface DetailsActivity_GeneratedInjector {
  void injectDetailsActivity(DetailsActivity detailsActivity);
}
