package level.game.feature_personal_coach.ui.events

/** Which microphone-permission prompt the coach screen shows: the reason it is needed, or the way to settings. */
enum class MicPermissionPrompt {
    RATIONALE,
    SETTINGS
}
