package tv.cyridor.voxetv.ui.activities.main

import android.content.res.Resources
import kotlin.math.roundToInt

// Converting density pixels (dp) to pixels (px)
fun Int.dpToPx(): Int {
    // Getting the device screen density
    val density: Float = Resources.getSystem().displayMetrics.density
    // E.g. 102 dp at density 2.0 gives 204 px, and at 1.5 gives 153 px.
    return (this * density).roundToInt()
}
