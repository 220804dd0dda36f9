/*
 * Declares one method that receives a VideoDetailsFragment and supplies its dependencies.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.fragments;

public interface VideoDetailsFragment_GeneratedInjector {
  void injectVideoDetailsFragment(VideoDetailsFragment videoDetailsFragment);
}
