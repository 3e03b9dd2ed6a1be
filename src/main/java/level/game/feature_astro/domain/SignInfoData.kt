/*
 * Holds a title and description, both required for serialization.
 */
package level.game.feature_astro.domain

import kotlinx.serialization.Serializable

@Serializable
data class SignInfoData(
    val title: String,
    val description: String
)
