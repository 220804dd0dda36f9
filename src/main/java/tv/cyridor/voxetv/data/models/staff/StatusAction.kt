/*
 * One status change: its name and raw timestamp string, both nullable.
 */
package tv.cyridor.voxetv.data.models.staff

data class StatusAction(
	val name: String?,
	val timestamp: String?
)
