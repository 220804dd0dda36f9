/*
 * Reply to a session removal, carrying only a nullable id.
 */
package tv.cyridor.voxetv.data.models.session

data class RemoveSessionResponse(
	val id: String?
)
