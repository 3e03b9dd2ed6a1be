/*
 * Post-activity journal holding recommendations.
 */
package level.game.level_core.data

import level.game.level_core.domain.ActivityResponse

/**
 * All fields are nullable, defaulting to null.
 */
data class PostActivityJournal(
    val title: String? = null,
    val description: String? = null,
    val recommendations: List<ActivityResponse>? = null
)
