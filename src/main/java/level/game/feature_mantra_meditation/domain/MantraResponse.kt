/*
 * Holds a serializable mantra response: id, message, result list and stats.
 */
package level.game.feature_mantra_meditation.domain

import kotlinx.serialization.Serializable

@Serializable
data class MantraResponse(
    val id: Int,
    val message: String,
    val results: List<MantraData>,
    val stats: MantraStats
)
