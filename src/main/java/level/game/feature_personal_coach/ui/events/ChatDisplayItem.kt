package level.game.feature_personal_coach.ui.events

/**
 * The optional fields stay null when a message carries none.
 */
data class ChatDisplayItem(
    val isUser: Boolean,
    val message: String,

    val recommendations: List<String>? = null,
    val timestamp: String? = null,
)
