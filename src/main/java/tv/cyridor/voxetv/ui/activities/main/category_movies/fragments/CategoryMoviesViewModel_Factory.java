/*
 * Builds CategoryMoviesViewModel instances for Dagger. Each get call obtains a HomeRepository from
 * the stored provider and passes it to newInstance, so every call yields a separate view model.
 */
package tv.cyridor.voxetv.ui.activities.main.category_movies.fragments;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.repositories.HomeRepository;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class CategoryMoviesViewModel_Factory implements Factory<CategoryMoviesViewModel> {
  private final Provider<HomeRepository> repositoryProvider;

  public CategoryMoviesViewModel_Factory(Provider<HomeRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CategoryMoviesViewModel get() {
    // The repository is fetched from the provider on each call, not once when the factory is
    // built.
    return newInstance(repositoryProvider.get());
  }

  public static CategoryMoviesViewModel_Factory create(
      Provider<HomeRepository> repositoryProvider) {
    return new CategoryMoviesViewModel_Factory(repositoryProvider);
  }

  public static CategoryMoviesViewModel newInstance(HomeRepository repository) {
    return new CategoryMoviesViewModel(repository);
  }
}
