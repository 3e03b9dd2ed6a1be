package level.game.feature_personal_coach.ui.events

/** Whether a chat message went through (SENT) or is the error answer of a failed send (FAILED). */
enum class MessageStatus {
    SENT,
    FAILED
}
