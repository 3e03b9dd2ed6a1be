package level.game.feature_onboarding.presentation

/** How the first activity felt, as the feedback step offers it. */
enum class UserFeedback { RELAXING, CALM, OKAY }
