package level.game.feature_personal_coach.ui.events

import level.game.level_core.domain.ActivityResponse

/**
 * The optional fields stay null when a message carries none.
 */
data class ChatDisplayItem(
    val isUser: Boolean,
    val message: String,

    val recommendations: List<ActivityResponse>? = null,
    val timestamp: String? = null,
)
