package level.game.level_core.data

import level.game.level_core.domain.ActivityResponse

/**
 * Pairs an integer id with a single ActivityResponse entry.
 */
data class MostPlayedCoachActivity(
    val id: Int,
    val data: ActivityResponse
)
