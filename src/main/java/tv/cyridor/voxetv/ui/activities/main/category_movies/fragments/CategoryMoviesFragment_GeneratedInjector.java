/*
 * Declares the single method Hilt implements to inject a CategoryMoviesFragment.
 */
package tv.cyridor.voxetv.ui.activities.main.category_movies.fragments;

public interface CategoryMoviesFragment_GeneratedInjector {
  void injectCategoryMoviesFragment(CategoryMoviesFragment categoryMoviesFragment);
}
