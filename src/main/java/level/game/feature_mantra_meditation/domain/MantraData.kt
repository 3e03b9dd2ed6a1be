/*
 * Serializable bundle of a mantra script, an isAdd flag and an optional activity response, all
 * with defaults.
 */
package level.game.feature_mantra_meditation.domain

import kotlinx.serialization.Serializable
import level.game.level_core.domain.ActivityResponse

@Serializable
data class MantraData(
    val isAdd: Boolean = false,
    val script: MantraScript = MantraScript(),
    val data: ActivityResponse? = null
)
