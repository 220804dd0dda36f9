/*
 * Gives Dagger ProfileRepository objects wired with an ApiService, a Prefs and a Context. The
 * three dependencies come from providers stored at construction. get resolves them and calls
 * newInstance, the only constructor call. create is the static way to make the factory from the
 * providers.
 */
package tv.cyridor.voxetv.data.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.local.Prefs;
import tv.cyridor.voxetv.data.network.ApiService;

public final class ProfileRepository_Factory implements Factory<ProfileRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Prefs> prefProvider;

  private final Provider<Context> contextProvider;

  public ProfileRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Prefs> prefProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.prefProvider = prefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProfileRepository get() {
    // Every call resolves the providers again and constructs a fresh ProfileRepository; only
    // provider scoping decides whether the three arguments are the same objects each time.
    return newInstance(apiServiceProvider.get(), prefProvider.get(), contextProvider.get());
  }

  public static ProfileRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Prefs> prefProvider, Provider<Context> contextProvider) {
    return new ProfileRepository_Factory(apiServiceProvider, prefProvider, contextProvider);
  }

  public static ProfileRepository newInstance(ApiService apiService, Prefs pref, Context context) {
    return new ProfileRepository(apiService, pref, context);
  }
}
