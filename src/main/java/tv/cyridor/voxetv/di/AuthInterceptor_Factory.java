/*
 * Builds AuthInterceptor instances for the Dagger graph: get() resolves Prefs and Context from
 * their providers on every call and passes both to newInstance. The ApiService provider itself is
 * handed on unresolved. ApiService is built from Retrofit, Retrofit from the OkHttpClient, and the
 * client needs this interceptor. Resolving ApiService here would therefore loop back into the
 * interceptor being built.
 */
package tv.cyridor.voxetv.di;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import tv.cyridor.voxetv.data.local.Prefs;
import tv.cyridor.voxetv.data.network.ApiService;

public final class AuthInterceptor_Factory implements Factory<AuthInterceptor> {
  private final Provider<Prefs> prefsProvider;

  private final Provider<ApiService> apiServiceProvider;

  private final Provider<Context> contextProvider;

  public AuthInterceptor_Factory(Provider<Prefs> prefsProvider,
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider) {
    this.prefsProvider = prefsProvider;
    this.apiServiceProvider = apiServiceProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AuthInterceptor get() {
    // No instance is cached here, so whether interceptors share Prefs or Context depends on how
    // those bindings are scoped.
    return newInstance(prefsProvider.get(), apiServiceProvider, contextProvider.get());
  }

  public static AuthInterceptor_Factory create(Provider<Prefs> prefsProvider,
      Provider<ApiService> apiServiceProvider, Provider<Context> contextProvider) {
    return new AuthInterceptor_Factory(prefsProvider, apiServiceProvider, contextProvider);
  }

  public static AuthInterceptor newInstance(Prefs prefs, Provider<ApiService> apiServiceProvider,
      Context context) {
    return new AuthInterceptor(prefs, apiServiceProvider, context);
  }
}
