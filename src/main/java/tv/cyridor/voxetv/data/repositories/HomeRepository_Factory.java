/*
 * Creates HomeRepository objects for Dagger from an ApiService, a Prefs and a Context, each drawn
 * from its own provider. create builds the factory from those providers. get resolves them and
 * delegates to newInstance, which only calls the constructor.
 */
package tv.cyridor.voxetv.data.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.local.Prefs;
import tv.cyridor.voxetv.data.network.ApiService;

public final class HomeRepository_Factory implements Factory<HomeRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Prefs> prefProvider;

  private final Provider<Context> contextProvider;

  public HomeRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Prefs> prefProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.prefProvider = prefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public HomeRepository get() {
    // Providers are resolved in argument order on every call, and nothing is cached here, so each
    // get yields a distinct HomeRepository.
    return newInstance(apiServiceProvider.get(), prefProvider.get(), contextProvider.get());
  }

  public static HomeRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Prefs> prefProvider, Provider<Context> contextProvider) {
    return new HomeRepository_Factory(apiServiceProvider, prefProvider, contextProvider);
  }

  public static HomeRepository newInstance(ApiService apiService, Prefs pref, Context context) {
    return new HomeRepository(apiService, pref, context);
  }
}
