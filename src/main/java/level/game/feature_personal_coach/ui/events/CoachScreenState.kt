package level.game.feature_personal_coach.ui.events

/**
 * Which view the coach (Talk) screen shows: the start page, the first question being asked, the
 * wait for recommendations, or the chat.
 */
enum class CoachScreenState {
    INITIAL,
    FIRST_QUESTION,
    FINDING_RECOMMENDATION,
    CHAT
}
