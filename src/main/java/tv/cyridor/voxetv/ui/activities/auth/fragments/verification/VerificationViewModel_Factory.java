/*
 * Creates VerificationViewModel from an AuthRepository. get() resolves the repository provider on
 * every call and passes it to newInstance, so each request builds a new view model.
 */
package tv.cyridor.voxetv.ui.activities.auth.fragments.verification;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.repositories.AuthRepository;

public final class VerificationViewModel_Factory implements Factory<VerificationViewModel> {
  private final Provider<AuthRepository> repositoryProvider;

  public VerificationViewModel_Factory(Provider<AuthRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public VerificationViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static VerificationViewModel_Factory create(
      Provider<AuthRepository> repositoryProvider) {
    return new VerificationViewModel_Factory(repositoryProvider);
  }

  public static VerificationViewModel newInstance(AuthRepository repository) {
    // Public and static, so code that already holds a repository can build the view model without
    // a factory instance.
    return new VerificationViewModel(repository);
  }
}
