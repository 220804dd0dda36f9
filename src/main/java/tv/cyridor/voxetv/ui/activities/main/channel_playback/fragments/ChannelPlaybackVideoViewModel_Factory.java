/*
 * Builds a ChannelPlaybackVideoViewModel from a ChannelRepository. get() asks the held Provider
 * for the repository and passes it to newInstance. create wraps a Provider in a factory, and
 * newInstance builds the view model straight from a repository it is given.
 */
package tv.cyridor.voxetv.ui.activities.main.channel_playback.fragments;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.repositories.ChannelRepository;

public final class ChannelPlaybackVideoViewModel_Factory implements Factory<ChannelPlaybackVideoViewModel> {
  private final Provider<ChannelRepository> repositoryProvider;

  public ChannelPlaybackVideoViewModel_Factory(Provider<ChannelRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ChannelPlaybackVideoViewModel get() {
    // Each call runs newInstance, which uses new, so every get() returns a fresh view model even
    // when the provider hands back the same repository.
    return newInstance(repositoryProvider.get());
  }

  public static ChannelPlaybackVideoViewModel_Factory create(
      Provider<ChannelRepository> repositoryProvider) {
    return new ChannelPlaybackVideoViewModel_Factory(repositoryProvider);
  }

  public static ChannelPlaybackVideoViewModel newInstance(ChannelRepository repository) {
    return new ChannelPlaybackVideoViewModel(repository);
  }
}
