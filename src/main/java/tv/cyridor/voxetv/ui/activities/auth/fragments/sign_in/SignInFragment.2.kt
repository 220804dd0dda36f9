package tv.cyridor.voxetv.ui.activities.auth.fragments.sign_in

import kotlin.reflect.KProperty

/**
 * Lets any object act as delegate for a SignInViewModel var; assignments are discarded.
 */
private operator fun Any.setValue(
    signInFragment: SignInFragment,
    property: KProperty<*>,
    signInViewModel: SignInViewModel
) {
}
