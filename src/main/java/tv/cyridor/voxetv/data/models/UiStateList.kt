/*
 * Sealed states for a list result: SUCCESS carries the items, ERROR carries a message with an
 * optional server flag and code, and EMPTY and LOADING carry nothing.
 */
package tv.cyridor.voxetv.data.models

sealed class UiStateList<out T> {
	data class SUCCESS<out T>(val data: List<T>) : UiStateList<T>()
	data class ERROR(val message: String ,var fromServer :Boolean = false, var errorCode : Int = 0) : UiStateList<Nothing>()
	object EMPTY : UiStateList<Nothing>()
	object LOADING : UiStateList<Nothing>()
}
