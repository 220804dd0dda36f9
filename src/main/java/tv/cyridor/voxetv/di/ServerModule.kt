/*
 * Supplies the app-wide singletons: one OkHttpClient, one Retrofit on top of it with Gson
 * conversion and RxJava2 call adapters, and the ApiService built from that Retrofit.
 * AuthInterceptor sits inside this client yet needs ApiService, which is why it takes a Provider
 * instead of the service itself. Interceptors run in the order added: the auth interceptor first,
 * then logging, then the lambda that sets headers and the lang parameter, so the logger never sees
 * what the lambda adds.
 */
package tv.cyridor.voxetv.di

import android.content.Context
import dagger.Module
import dagger.Provides
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import tv.cyridor.voxetv.data.local.Prefs
import tv.cyridor.voxetv.data.network.ApiService
import tv.cyridor.voxetv.utils.Constants

@Module
class ServerModule {
    @Provides
    @Singleton
    fun getRetrofit(client: OkHttpClient): Retrofit {
        return Retrofit.Builder()
            .baseUrl(Constants.baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    @Provides
    @Singleton
    fun getApiService(retrofit: Retrofit): ApiService {
        return retrofit.create(ApiService::class.java)
    }

    @Provides
    @Singleton
    fun getClient(
        @ApplicationContext context: Context,
        sharedPref: Prefs,
        authInterceptor: AuthInterceptor
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .addInterceptor(authInterceptor)
            .addInterceptor(
                HttpLoggingInterceptor().apply {
                    // BODY logs full request and response bodies, not just headers.
                    level = HttpLoggingInterceptor.Level.BODY
                    // Masks the Authorization header AuthInterceptor set, the only one the logger
                    // sees.
                    redactHeader("Authorization")
                }
            )
            .addInterceptor { chain: Interceptor.Chain ->
                val newRequest = chain.request().newBuilder()
                newRequest.header("Content-Type", "application/json")
                if (sharedPref.accessToken.isNotEmpty()) {
                    // header() replaces any Authorization AuthInterceptor added, re-reading Prefs;
                    // after a refresh Prefs already holds the new token, so the replay still
                    // carries it.
                    newRequest.header("Authorization", sharedPref.accessToken)
                }
                newRequest.header("platform", "<PLATFORM_ID>")
                // addQueryParameter appends, so a request already carrying lang ends up with two.
                chain.proceed(
                    newRequest.url(
                        chain.request().url
                            .newBuilder()
                            .addQueryParameter("lang", sharedPref.language)
                            .build()
                    ).build()
                )
            }.build()
    }
}
