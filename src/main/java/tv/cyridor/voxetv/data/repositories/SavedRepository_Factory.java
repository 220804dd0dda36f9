/*
 * Produces SavedRepository objects for Dagger from an ApiService, a Prefs and a Context held
 * behind providers. create builds the factory from the three providers. get resolves them in order
 * and passes the values to newInstance, which just calls the constructor, so all construction goes
 * through one method.
 */
package tv.cyridor.voxetv.data.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.local.Prefs;
import tv.cyridor.voxetv.data.network.ApiService;

public final class SavedRepository_Factory implements Factory<SavedRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Prefs> prefProvider;

  private final Provider<Context> contextProvider;

  public SavedRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Prefs> prefProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.prefProvider = prefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public SavedRepository get() {
    // The factory keeps no instance, so repeated calls give separate SavedRepository objects;
    // shared dependencies come only from scoped providers.
    return newInstance(apiServiceProvider.get(), prefProvider.get(), contextProvider.get());
  }

  public static SavedRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Prefs> prefProvider, Provider<Context> contextProvider) {
    return new SavedRepository_Factory(apiServiceProvider, prefProvider, contextProvider);
  }

  public static SavedRepository newInstance(ApiService apiService, Prefs pref, Context context) {
    return new SavedRepository(apiService, pref, context);
  }
}
