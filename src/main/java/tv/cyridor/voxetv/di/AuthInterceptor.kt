/*
 * Attaches the stored access token to each outgoing request and, when the server answers with the
 * refresh-token error code, swaps the stored refresh token for a new pair and replays the request
 * once. The refresh goes through ApiService, fetched from a Provider only when needed, so it
 * passes through this same interceptor; the path check keeps that nested call from refreshing
 * again. Shared state lives in Prefs: tokens are read before each attempt and overwritten after a
 * successful refresh, while a refresh with no usable body or any exception clears user data and
 * logs out.
 */
package tv.cyridor.voxetv.di

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import tv.cyridor.voxetv.app.App
import tv.cyridor.voxetv.data.local.Prefs
import tv.cyridor.voxetv.data.models.token.RefreshTokenRequest
import tv.cyridor.voxetv.data.network.ApiService
import tv.cyridor.voxetv.utils.Constants

class AuthInterceptor @Inject constructor(
    private val prefs: Prefs,
    private val apiService: Provider<ApiService>,
    @ApplicationContext val context: Context
) : Interceptor {

    /**
     * Serialises refreshes: concurrent requests that hit the error code wait in turn, and each
     * still makes its own refresh call once it holds the lock.
     */
    private val mutex = Mutex()
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        var response = proceedWithToken(chain, request, prefs.accessToken)
        // Access token has expired, refresh it and retry the request
        // (not for a refused refresh itself: its call would wait forever on the held mutex)
        if (response.code == Constants.ERROR_CODE.REFRESH_TOKEN && !request.url.encodedPath.endsWith(Constants.API.REFRESH_TOKEN)) {
            // intercept runs synchronously on the calling thread, so the coroutine lock is bridged
            // with runBlocking and the refresh itself uses the blocking execute().
            val token = runBlocking {
                mutex.withLock {
                    try {
                        val result = apiService.get().refreshTokenNow(
                            RefreshTokenRequest(prefs.refreshToken)
                        ).execute().body()
                        // Retrofit gives a null body for a non-2xx refresh reply, which ends the
                        // session here.
                        if (result == null) {
                            prefs.clearUserData()
                            App.INSTANCE.logOut()
                            null
                        } else {
                            val token = result.accessToken
                            // With no access token in the body nothing is saved and null comes
                            // back, so the original error response is returned unchanged; a
                            // missing refresh token is stored as "".
                            token?.let {
                                prefs.accessToken = it
                                prefs.refreshToken = result.refreshToken ?: ""
                            }
                            token
                        }
                    } catch (ignored: Exception) {
                        prefs.clearUserData()
                        App.INSTANCE.logOut()
                        null
                    }
                }
            }

            token?.let {
                // The 401's body must be closed before the call can go out again; a failure of
                // the repeated call reaches the caller.
                response.close()
                response = proceedWithToken(chain, request, it)
            }
        }

        return response
    }

    /**
     * A null token sends the request untouched; an empty token still adds the JSON and platform
     * headers but no Authorization.
     */
    private fun proceedWithToken(chain: Interceptor.Chain, req: Request, token: String?): Response {
        val builder = req.newBuilder()
        token?.let {
            builder.addHeader("Content-Type", "application/json")
            builder.addHeader("Accept", "application/json")
            builder.addHeader("platform", "<PLATFORM_ID>")
            if (it.isNotEmpty()) {
                // The value is sent as stored, with no scheme prefix added here.
                builder.addHeader("Authorization", token)
            }
        }

        return chain.proceed(builder.build())
    }
}
