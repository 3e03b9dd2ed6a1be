/*
 * When the single-workout screen state marks the auto-DND dialog visible, has the level context
 * show a body DND settings dialog with a meditation action for dismissal.
 */
package level.game.utils

import android.content.Context

import androidx.compose.runtime.MutableState

import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.states.SingleWorkoutScreenState
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext

class SingleWorkoutDndEffect(
    private val levelContext: LevelContext,
    private val workoutState: MutableState<SingleWorkoutScreenState>,
    private val bodySectionViewModel: BodySectionViewModel,
    private val appContext: Context,
    private val meditationViewModel: MeditationViewModel,
) {
    fun run() {
        // The flag is read fresh on each run; when it is false, no dialog is requested.
        if (workoutState.value.isAutoDndDialogVisible) {
            // Both actions get 1 as their numeric argument where AutoDndDialogEffect passes 0, and
            // shouldRunOnFailure is true.
            levelContext.showDialog(
                dialog = BodyDndSettingsAction(
                    levelContext,
                    bodySectionViewModel,
                    appContext,
                    1,
                ),
                shouldRunOnFailure = true,
                onDismiss = MeditationDndDismissAction(
                    1,
                    meditationViewModel,
                    levelContext,
                ),
            )
        }
    }
}
