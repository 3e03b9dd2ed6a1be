/*
 * Offers Do Not Disturb after a meditation when the UI state marks the auto-DND dialog as visible
 * and the screen was opened from neither "DFAD" nor "Welcome Banner" arguments. Accepting enables
 * DND through the meditation view model, opens the system notification-policy access settings and
 * clears the dialog flag. Cancelling clears the flag and hides the dialog. The dialog's
 * additionalAction also enables DND and hides the coach card.
 */
package level.game.utils

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.compose.runtime.MutableState
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_mind.presentation.states.MeditationDetailsUiState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext

fun showDndAccessIfNeeded(
    openFrom: String,
    arguments: String,
    levelContext: LevelContext,
    dialogState: MutableState<MeditationDetailsUiState>,
    meditationViewModel: MeditationViewModel,
    context: Context,
    audioViewModel: AudioViewModel,

) {

    // Both string checks are exact, case-sensitive matches, so an openFrom of "dfad" still shows
    // the dialog; with the visibility flag false, nothing is shown at all.
    if (dialogState.value.isAutoDndDialogVisible && !openFrom.equals(
            "DFAD"
        ) && !arguments.equals("Welcome Banner")
    ) {
        // canDismiss is true, so the dialog can be closed without pressing either button; the
        // dialog flag is cleared only in the two button handlers.
        levelContext.showDialog(
            composable = {
                DndAccessAfterMeditation(
                    onUseDnd = {
                        // Toggle DND
                        meditationViewModel.onEvent(
                            MeditationScreenEvents.OnDndModeToggled(
                                enable = true,
                                onMediaProgressChanged = {_,_->}
                            )
                        )
                        val intent = Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS)
                        context.startActivity(intent)
                        meditationViewModel.setShowAutoDndDialog(false)
                    },
                    onCancel = {
                        meditationViewModel.setShowAutoDndDialog(false)
                        levelContext.hideDialog()
                    }
                )

            },
            canDismiss = true,
            additionalAction = {
                audioViewModel.apply {
                    // The apply block makes no calls on audioViewModel; this enables DND the same
                    // way the accept button does, but it neither opens the settings screen nor
                    // clears the dialog flag.
                    meditationViewModel.onEvent(
                        MeditationScreenEvents.OnDndModeToggled(
                            enable = true,
                            onMediaProgressChanged = {_,_->}
                        )
                    )
                    // Hiding the coach card here is the only UI change the additional action
                    // makes.
                    levelContext.hideCoachCard()
                }
            }
        )


    }


}
