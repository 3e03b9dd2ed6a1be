package level.game.feature_onboarding.presentation

/** Analytics names the first-activity (DFAD) screens send. */
enum class EventNames(val value: String) {
    OnbDfadHowDidItFeelPage("DFAD How Did It Feel"),
    OnbDfadVideoCompleted("DFAD Video Completed"),
}
