/*
 * Supplies the OkHttpClient: get() resolves Context, Prefs and AuthInterceptor from their
 * providers and passes them to ServerModule.getClient, whose result is null-checked before it is
 * returned. This client feeds the Retrofit factory, which feeds the ApiService factory. The
 * interceptor only takes a Provider<ApiService>, so it can be built here before any client exists
 * without a circular request.
 */
package tv.cyridor.voxetv.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import tv.cyridor.voxetv.data.local.Prefs;

public final class ServerModule_GetClientFactory implements Factory<OkHttpClient> {
  private final ServerModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Prefs> sharedPrefProvider;

  private final Provider<AuthInterceptor> authInterceptorProvider;

  public ServerModule_GetClientFactory(ServerModule module, Provider<Context> contextProvider,
      Provider<Prefs> sharedPrefProvider, Provider<AuthInterceptor> authInterceptorProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.sharedPrefProvider = sharedPrefProvider;
    this.authInterceptorProvider = authInterceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // All three providers are resolved in argument order on each call, and nothing is kept in this
    // class between calls.
    return getClient(module, contextProvider.get(), sharedPrefProvider.get(), authInterceptorProvider.get());
  }

  public static ServerModule_GetClientFactory create(ServerModule module,
      Provider<Context> contextProvider, Provider<Prefs> sharedPrefProvider,
      Provider<AuthInterceptor> authInterceptorProvider) {
    return new ServerModule_GetClientFactory(module, contextProvider, sharedPrefProvider, authInterceptorProvider);
  }

  public static OkHttpClient getClient(ServerModule instance, Context context, Prefs sharedPref,
      AuthInterceptor authInterceptor) {
    return Preconditions.checkNotNullFromProvides(instance.getClient(context, sharedPref, authInterceptor));
  }
}
