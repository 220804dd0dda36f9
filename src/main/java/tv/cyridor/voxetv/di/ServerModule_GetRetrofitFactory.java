/*
 * Supplies Retrofit by resolving the OkHttpClient provider and calling ServerModule.getRetrofit.
 * It is the middle link between the client factory and the ApiService factory.
 */
package tv.cyridor.voxetv.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class ServerModule_GetRetrofitFactory implements Factory<Retrofit> {
  private final ServerModule module;

  private final Provider<OkHttpClient> clientProvider;

  public ServerModule_GetRetrofitFactory(ServerModule module,
      Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    return getRetrofit(module, clientProvider.get());
  }

  public static ServerModule_GetRetrofitFactory create(ServerModule module,
      Provider<OkHttpClient> clientProvider) {
    return new ServerModule_GetRetrofitFactory(module, clientProvider);
  }

  public static Retrofit getRetrofit(ServerModule instance, OkHttpClient client) {
    // checkNotNullFromProvides throws if the module returns null, so the ApiService factory never
    // receives a null Retrofit.
    return Preconditions.checkNotNullFromProvides(instance.getRetrofit(client));
  }
}
