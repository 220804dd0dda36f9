/*
 * Builds SearchRepository objects for Dagger's graph from an ApiService, a Prefs and a Context,
 * each held behind a provider. get draws one value from each provider and passes them to
 * newInstance, which holds the only constructor call. The static create builds the factory from
 * the three providers.
 */
package tv.cyridor.voxetv.data.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.local.Prefs;
import tv.cyridor.voxetv.data.network.ApiService;

public final class SearchRepository_Factory implements Factory<SearchRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Prefs> prefProvider;

  private final Provider<Context> contextProvider;

  public SearchRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Prefs> prefProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.prefProvider = prefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SearchRepository get() {
    // Nothing is cached: each call returns a new SearchRepository, and whether its inputs are
    // shared rests with the providers.
    return newInstance(apiServiceProvider.get(), prefProvider.get(), contextProvider.get());
  }

  public static SearchRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Prefs> prefProvider, Provider<Context> contextProvider) {
    return new SearchRepository_Factory(apiServiceProvider, prefProvider, contextProvider);
  }

  public static SearchRepository newInstance(ApiService apiService, Prefs pref, Context context) {
    return new SearchRepository(apiService, pref, context);
  }
}
