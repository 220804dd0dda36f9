/*
 * Gson-mapped reply that holds only a nullable id.
 */
package tv.cyridor.voxetv.data.models.auth

data class QrSessionResponse(
    val id: String?,
)
