/*
 * Builds SavedViewModel instances for Dagger: get takes a SavedRepository from the stored provider
 * and passes it to newInstance, so each call returns a new view model, while create wraps a
 * provider in a fresh factory.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.saved;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.repositories.SavedRepository;

public final class SavedViewModel_Factory implements Factory<SavedViewModel> {
  private final Provider<SavedRepository> repositoryProvider;

  public SavedViewModel_Factory(Provider<SavedRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SavedViewModel get() {
    // The provider is asked on every get call, not once in the constructor.
    return newInstance(repositoryProvider.get());
  }

  public static SavedViewModel_Factory create(Provider<SavedRepository> repositoryProvider) {
    return new SavedViewModel_Factory(repositoryProvider);
  }

  public static SavedViewModel newInstance(SavedRepository repository) {
    return new SavedViewModel(repository);
  }
}
