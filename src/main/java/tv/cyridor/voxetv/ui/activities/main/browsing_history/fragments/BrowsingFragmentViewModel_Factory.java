/*
 * Builds BrowsingFragmentViewModel instances for Dagger. Each get call takes a ProfileRepository
 * from the stored provider and hands it to newInstance, so every call returns a new view model.
 */
package tv.cyridor.voxetv.ui.activities.main.browsing_history.fragments;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.repositories.ProfileRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BrowsingFragmentViewModel_Factory implements Factory<BrowsingFragmentViewModel> {
  private final Provider<ProfileRepository> repositoryProvider;

  public BrowsingFragmentViewModel_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public BrowsingFragmentViewModel get() {
    // The repository is requested from the provider on every call, not cached at construction.
    return newInstance(repositoryProvider.get());
  }

  public static BrowsingFragmentViewModel_Factory create(
      Provider<ProfileRepository> repositoryProvider) {
    return new BrowsingFragmentViewModel_Factory(repositoryProvider);
  }

  public static BrowsingFragmentViewModel newInstance(ProfileRepository repository) {
    return new BrowsingFragmentViewModel(repository);
  }
}
