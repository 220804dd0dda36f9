/*
 * Nullable name and slug pair, Java-serializable like Category and Genre.
 */
package tv.cyridor.voxetv.data.models.feature

import java.io.Serializable

data class Country(
    val name: String?,
    val slug: String?,
) : Serializable
