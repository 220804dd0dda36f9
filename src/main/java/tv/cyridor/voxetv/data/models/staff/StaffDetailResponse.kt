/*
 * A staff profile parsed by Gson: names, biography, image, language, roles and status changes;
 * timestamps stay raw strings and every field is nullable.
 */
package tv.cyridor.voxetv.data.models.staff

import com.google.gson.annotations.SerializedName

data class StaffDetailResponse(
	val biography: String?,
	@SerializedName("created_at")
	val createdAt: String?,
	@SerializedName("first_name")
	val firstName: String?,
	val id: String?,
	val image: String?,
	val lang: String?,
	@SerializedName("last_name")
	val lastName: String?,
	val positions: List<Position>?,
	val slug: String?,
	val status: String?,
	@SerializedName("status_action")
	val statusAction: List<StatusAction>?,
	@SerializedName("updated_at")
	val updatedAt: String?
)
