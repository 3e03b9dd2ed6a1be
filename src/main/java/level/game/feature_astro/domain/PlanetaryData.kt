/*
 * Serializable title and description pair; kotlinx.serialization generates its serializer at
 * compile time.
 */
package level.game.feature_astro.domain

import kotlinx.serialization.Serializable

@Serializable
data class PlanetaryData(
    val title: String,
    val description: String,
)
