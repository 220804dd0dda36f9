/*
 * Builds a LogoutDialogViewModel from a ProfileRepository. get() takes the repository from the
 * held Provider and hands it to newInstance. create wraps a Provider, and newInstance builds
 * directly from a given repository.
 */
package tv.cyridor.voxetv.ui.activities.main.fragments.profile.dialog.ui;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.repositories.ProfileRepository;

public final class LogoutDialogViewModel_Factory implements Factory<LogoutDialogViewModel> {
  private final Provider<ProfileRepository> repositoryProvider;

  public LogoutDialogViewModel_Factory(Provider<ProfileRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LogoutDialogViewModel get() {
    // newInstance uses new, so every get() returns a separate view model even when the repository
    // is shared.
    return newInstance(repositoryProvider.get());
  }

  public static LogoutDialogViewModel_Factory create(
      Provider<ProfileRepository> repositoryProvider) {
    return new LogoutDialogViewModel_Factory(repositoryProvider);
  }

  public static LogoutDialogViewModel newInstance(ProfileRepository repository) {
    return new LogoutDialogViewModel(repository);
  }
}
