/*
 * Hands Dagger new MovieRepository objects built from an ApiService, a Prefs and a Context. The
 * factory keeps one provider per dependency. get resolves the providers and routes the values
 * through newInstance. The static create and newInstance let other wiring code build the factory
 * or the repository without calling a constructor itself.
 */
package tv.cyridor.voxetv.data.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.local.Prefs;
import tv.cyridor.voxetv.data.network.ApiService;

public final class MovieRepository_Factory implements Factory<MovieRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Prefs> prefProvider;

  private final Provider<Context> contextProvider;

  public MovieRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Prefs> prefProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.prefProvider = prefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public MovieRepository get() {
    // No caching happens here: a second get builds a second MovieRepository, and any sharing of
    // its three inputs comes from the providers.
    return newInstance(apiServiceProvider.get(), prefProvider.get(), contextProvider.get());
  }

  public static MovieRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Prefs> prefProvider, Provider<Context> contextProvider) {
    return new MovieRepository_Factory(apiServiceProvider, prefProvider, contextProvider);
  }

  public static MovieRepository newInstance(ApiService apiService, Prefs pref, Context context) {
    return new MovieRepository(apiService, pref, context);
  }
}
