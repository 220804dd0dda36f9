/*
 * Generic envelope that pairs an optional server message with an optional typed payload.
 */
package tv.cyridor.voxetv.data.models

data class BaseResponse<T>(
	val message: String? = null,
	val data: T? = null,
)
