/*
 * Declares the single method Hilt implements to inject a CategoryMoviesActivity.
 */
package tv.cyridor.voxetv.ui.activities.main.category_movies;

public interface CategoryMoviesActivity_GeneratedInjector {
  void injectCategoryMoviesActivity(CategoryMoviesActivity categoryMoviesActivity);
}
