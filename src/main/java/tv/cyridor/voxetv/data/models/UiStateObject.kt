/*
 * Same four states as the list variant, but SUCCESS holds one value rather than a list, and
 * ERROR's flag and code are mutable.
 */
package tv.cyridor.voxetv.data.models

sealed class UiStateObject<out T> {
	data class SUCCESS<out T>(val data: T) : UiStateObject<T>()
	data class ERROR(val message: String ,var fromServer :Boolean = false, var errorCode : Int = 0) : UiStateObject<Nothing>()
	object EMPTY : UiStateObject<Nothing>()
	object LOADING : UiStateObject<Nothing>()
}
