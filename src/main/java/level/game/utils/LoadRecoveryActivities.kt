/*
 * Routes one request through the recovery view model's event handler rather than a direct fetch
 * call.
 */
package level.game.utils

import level.game.feature_streak_recovery.presentation.RecoveryEvents
import level.game.feature_streak_recovery.presentation.RecoveryViewModel

/**
 * Loads recovery activities list.
 */
suspend fun loadRecoveryActivities(viewModel: RecoveryViewModel) {
    viewModel.onEvent(RecoveryEvents.GetRecoveryActivities)
}
