/*
 * Supplies ChannelRepository objects to Dagger's graph from providers of ApiService, Prefs and
 * Context. get pulls one value from each provider and passes them to newInstance, the single place
 * the constructor is called. create is the static entry for building the factory itself.
 */
package tv.cyridor.voxetv.data.repositories;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.local.Prefs;
import tv.cyridor.voxetv.data.network.ApiService;

public final class ChannelRepository_Factory implements Factory<ChannelRepository> {
  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Prefs> prefProvider;

  private final Provider<Context> contextProvider;

  public ChannelRepository_Factory(Provider<ApiService> apiServiceProvider,
      Provider<Prefs> prefProvider, Provider<Context> contextProvider) {
    this.apiServiceProvider = apiServiceProvider;
    this.prefProvider = prefProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public ChannelRepository get() {
    // A new ChannelRepository comes back on every call; reuse of the ApiService, Prefs or Context
    // depends on the providers' scoping, not on this factory.
    return newInstance(apiServiceProvider.get(), prefProvider.get(), contextProvider.get());
  }

  public static ChannelRepository_Factory create(Provider<ApiService> apiServiceProvider,
      Provider<Prefs> prefProvider, Provider<Context> contextProvider) {
    return new ChannelRepository_Factory(apiServiceProvider, prefProvider, contextProvider);
  }

  public static ChannelRepository newInstance(ApiService apiService, Prefs pref, Context context) {
    return new ChannelRepository(apiService, pref, context);
  }
}
