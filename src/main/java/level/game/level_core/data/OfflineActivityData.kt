/*
 * Holds a list of offline activity requests as one kotlinx.serialization payload.
 */
package level.game.level_core.data

import kotlinx.serialization.Serializable

@Serializable
data class OfflineActivityData(
    val activities: List<OfflineActivityRequest>
)
