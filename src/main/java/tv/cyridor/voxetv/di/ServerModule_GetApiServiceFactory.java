/*
 * Supplies ApiService by resolving a Retrofit from its provider and delegating to
 * ServerModule.getApiService. The static getApiService wraps the module's result in
 * Preconditions.checkNotNullFromProvides, so a null from the module throws at once instead of
 * reaching injected code.
 */
package tv.cyridor.voxetv.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

import tv.cyridor.voxetv.data.network.ApiService;

public final class ServerModule_GetApiServiceFactory implements Factory<ApiService> {
  private final ServerModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServerModule_GetApiServiceFactory(ServerModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ApiService get() {
    return getApiService(module, retrofitProvider.get());
  }

  public static ServerModule_GetApiServiceFactory create(ServerModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ServerModule_GetApiServiceFactory(module, retrofitProvider);
  }

  public static ApiService getApiService(ServerModule instance, Retrofit retrofit) {
    // Retrofit in turn comes from the OkHttpClient factory, so this call sits at the end of the
    // client-to-service chain.
    return Preconditions.checkNotNullFromProvides(instance.getApiService(retrofit));
  }
}
