@file:JvmName("AuthFragmentKt")

package tv.cyridor.voxetv.ui.activities.auth.fragments

import kotlin.reflect.KProperty

// Allows the view model delegate to be declared as var; assignments are ignored.
operator fun Any.setValue(authFragment: AuthFragment, property: KProperty<*>, authViewModel: AuthViewModel) {
}
