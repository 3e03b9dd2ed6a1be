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
    /** Identifies the message (analytics of a retry); each item gets its own. */
    val id: String = java.util.UUID.randomUUID().toString(),
    /** FAILED marks the error answer of a send that did not go through (the screen offers a retry). */
    val status: MessageStatus = MessageStatus.SENT,
)
