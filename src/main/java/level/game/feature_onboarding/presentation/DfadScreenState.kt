package level.game.feature_onboarding.presentation

/** The steps of the first activity (DFAD), in order. */
enum class DfadScreenState { INTRO, VIDEO, FEEDBACK, NOTIFICATION, COMPLETION }
