/*
 * Builds AllATVChannelsViewModel instances for Dagger. Each get call pulls a HomeRepository from
 * the stored provider and passes it to newInstance, so every call yields a fresh view model.
 */
package tv.cyridor.voxetv.ui.activities.main.all_channels.fragments;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.repositories.HomeRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AllATVChannelsViewModel_Factory implements Factory<AllATVChannelsViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public AllATVChannelsViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public AllATVChannelsViewModel get() {
    // The repository is fetched here on each call, not once at construction.
    return newInstance(repositoryProvider.get());
  }

  public static AllATVChannelsViewModel_Factory create(Provider<HomeRepository> repositoryProvider) {
    return new AllATVChannelsViewModel_Factory(repositoryProvider);
  }

  public static AllATVChannelsViewModel newInstance(HomeRepository repository) {
    return new AllATVChannelsViewModel(repository);
  }
}
