/*
 * Builds VideoDetailsViewModel instances for Dagger: get takes a MovieRepository from the stored
 * provider and hands it to newInstance, so each call yields a new view model, and create wraps a
 * given provider in a new factory.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.fragments;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.repositories.MovieRepository;

public final class VideoDetailsViewModel_Factory implements Factory<VideoDetailsViewModel> {
  private final Provider<MovieRepository> repositoryProvider;

  public VideoDetailsViewModel_Factory(Provider<MovieRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VideoDetailsViewModel get() {
    // The repository is fetched from the provider at each call, not held by this factory.
    return newInstance(repositoryProvider.get());
  }

  public static VideoDetailsViewModel_Factory create(
      Provider<MovieRepository> repositoryProvider) {
    return new VideoDetailsViewModel_Factory(repositoryProvider);
  }

  public static VideoDetailsViewModel newInstance(MovieRepository repository) {
    return new VideoDetailsViewModel(repository);
  }
}
