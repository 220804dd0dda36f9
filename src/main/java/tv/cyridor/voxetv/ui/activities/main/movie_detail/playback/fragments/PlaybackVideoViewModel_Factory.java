/*
 * Builds PlaybackVideoViewModel instances for Dagger: get takes a MovieRepository from the stored
 * provider and passes it to newInstance, so each call yields a new view model, while create wraps
 * a given provider in a new factory.
 */
package tv.cyridor.voxetv.ui.activities.main.movie_detail.playback.fragments;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.repositories.MovieRepository;

public final class PlaybackVideoViewModel_Factory implements Factory<PlaybackVideoViewModel> {
  private final Provider<MovieRepository> repositoryProvider;

  public PlaybackVideoViewModel_Factory(Provider<MovieRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlaybackVideoViewModel get() {
    // The provider is queried on every call, so this factory keeps no repository of its own.
    return newInstance(repositoryProvider.get());
  }

  public static PlaybackVideoViewModel_Factory create(
      Provider<MovieRepository> repositoryProvider) {
    return new PlaybackVideoViewModel_Factory(repositoryProvider);
  }

  public static PlaybackVideoViewModel newInstance(MovieRepository repository) {
    return new PlaybackVideoViewModel(repository);
  }
}
