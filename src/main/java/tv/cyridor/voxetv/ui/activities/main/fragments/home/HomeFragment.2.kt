package tv.cyridor.voxetv.ui.activities.main.fragments.home

import kotlin.reflect.KProperty

/**
 * Lets any object serve as the write delegate for a HomeViewModel property in HomeFragment; the
 * body is empty, so assignments are dropped.
 */
operator fun Any.setValue(
    homeFragment: HomeFragment,
    property: KProperty<*>,
    homeViewModel: HomeViewModel
) {
}
