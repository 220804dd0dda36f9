/*
 * Builds AuthRepository objects for Dagger by taking an ApiService, a Prefs and a Context from
 * three providers. The static create wraps given providers in a new factory. newInstance does the
 * plain constructor call, for callers that already hold the three dependencies.
 */
package tv.cyridor.voxetv.data.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.local.Prefs;
import tv.cyridor.voxetv.data.network.ApiService;

public final class AuthRepository_Factory implements Factory<AuthRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Prefs> prefProvider;

  private final Provider<Context> contextProvider;

  public AuthRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Prefs> prefProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.prefProvider = prefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthRepository get() {
    // Each call asks all three providers again and returns a new repository, so whether the
    // dependencies are shared depends only on how those providers are scoped.
    return newInstance(apiServiceProvider.get(), prefProvider.get(), contextProvider.get());
  }

  public static AuthRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Prefs> prefProvider, Provider<Context> contextProvider) {
    return new AuthRepository_Factory(apiServiceProvider, prefProvider, contextProvider);
  }

  public static AuthRepository newInstance(ApiService apiService, Prefs pref, Context context) {
    return new AuthRepository(apiService, pref, context);
  }
}
