/*
 * Wraps three authentication calls on ApiService (QR session, passcode generation and
 * verification) so that each returns a UiStateObject instead of throwing. Every method follows the
 * same path. It calls the API and wraps a non-null body in SUCCESS. A null body becomes ERROR with
 * an empty message. Any thrown Exception becomes ERROR carrying the text from userMessage, built
 * with the application context. Hilt keeps one shared instance for all callers.
 */
package tv.cyridor.voxetv.data.repositories

import android.content.Context
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import tv.cyridor.voxetv.data.local.Prefs
import tv.cyridor.voxetv.data.models.UiStateObject
import tv.cyridor.voxetv.data.models.auth.GeneratePasscodeRequest
import tv.cyridor.voxetv.data.models.auth.GeneratePasscodeResponse
import tv.cyridor.voxetv.data.models.auth.QrSessionRequest
import tv.cyridor.voxetv.data.models.auth.QrSessionResponse
import tv.cyridor.voxetv.data.models.auth.VerifyRequest
import tv.cyridor.voxetv.data.models.auth.VerifyResponse
import tv.cyridor.voxetv.data.network.ApiService
import tv.cyridor.voxetv.utils.extensions.userMessage

@Singleton
class AuthRepository @Inject constructor (
    private val apiService: ApiService,
    private val pref: Prefs,
    @ApplicationContext val context: Context
){
    suspend fun qrSession(data: QrSessionRequest): UiStateObject<QrSessionResponse> {
        return try {
            val response =  apiService.qrSession(data)
            if (response != null) {
                UiStateObject.SUCCESS(response)
            } else UiStateObject.ERROR("")
        } catch (e: Exception) {
            // Exceptions never escape these methods, so callers must check for ERROR rather than
            // catch.
            UiStateObject.ERROR(e.userMessage(context ))
        }
    }

    suspend fun generatePasscode(data: GeneratePasscodeRequest): UiStateObject<GeneratePasscodeResponse> {
        return try {
            val response =  apiService.generatePasscode(data)
            if (response != null) {
                UiStateObject.SUCCESS(response)
            } else UiStateObject.ERROR("")
        } catch (e: Exception) {
            UiStateObject.ERROR(e.userMessage(context ))
        }
    }

    /**
     * Same pattern as qrSession. The VerifyResponse is reachable only inside SUCCESS.
     */
    suspend fun verify(data: VerifyRequest): UiStateObject<VerifyResponse> {
        return try {
            val response =  apiService.verify(data)
            if (response != null) {
                UiStateObject.SUCCESS(response)
            } else UiStateObject.ERROR("")
        } catch (e: Exception) {
            UiStateObject.ERROR(e.userMessage(context ))
        }
    }
}
