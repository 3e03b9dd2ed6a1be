/*
 * Shows the auto do-not-disturb dialog when the single workout screen state asks for it. The first
 * callback opens the system priority settings and records when that happened. The trailing
 * callback records a dismiss time and turns the auto dialog flag off. Both callbacks hide the
 * dialog.
 */
package level.game.feature_body.presentation.screens

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.MutableState
import java.time.LocalDateTime
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.feature_body.presentation.states.SingleWorkoutScreenState
import level.game.level_core.components.LevelContext

suspend fun showSingleWorkoutDndDialog(
    context: LevelContext,
    screenState: MutableState<SingleWorkoutScreenState>,
    viewModel: BodySectionViewModel,
    localContext: Context
) {
    if (screenState.value.isAutoDndDialogVisible) {

        context.showAutoDndDialog(
            {

                // Opens the system do-not-disturb priority settings screen. The time recorded next
                // comes from the device's local clock.
                localContext.startActivity(Intent(Settings.ACTION_ZEN_MODE_PRIORITY_SETTINGS))

                viewModel.onEvent(BodySectionEvents.SetOpenSettingsTime(
                    LocalDateTime.now()))

                context.hideDialog()
            },
            true
        ) {
            // The dismiss time is recorded first and the flag is cleared second, both before the
            // dialog is hidden.
            viewModel.onEvent(
                BodySectionEvents.SetAutoDndDialogDismissTime(
                    getTimeFromSpecificTime()
                )
            )

            viewModel.onEvent(
                BodySectionEvents.SetIsAutoDndDialog(
                    false
                )
            )


            context.hideDialog()

        }
    }
}
