package level.game.feature_onboarding.presentation

/** Where a signed-in user stands in onboarding: not started, details still to give, or done. */
enum class OnbCompletionStatus { ONB_NOT_STARTED, ONB_INCOMPLETE, ONB_COMPLETE }
