/*
 * Pairs one meditation script with its activity data, one per response result.
 */
package level.game.feature_self_meditation.domain

import level.game.level_core.domain.ActivityResponse

data class SelfMeditationData(
    val script: SelfMeditationScript,
    val data: ActivityResponse
)
