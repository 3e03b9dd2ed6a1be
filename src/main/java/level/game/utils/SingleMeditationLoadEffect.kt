/*
 * Loads the single meditation the player shows, then guards paid content. With no item loaded yet,
 * it refreshes coach notification data and loads by the given id, or by the restored track's id
 * when no id was given. Once an item is loaded, a paid one opened by a free user from anywhere but
 * course details stops playback and sends the user to payment.
 */
package level.game.utils

import level.game.navigateToPayment
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_mind.presentation.states.MeditationDetailsUiState
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.extensions.safePopBackStack

internal class SingleMeditationLoadEffect(
    private val levelContext: LevelContext,
    private val meditationId: String,
    private val audioViewModel: AudioViewModel,
    private val meditationViewModel: MeditationViewModel,
    private val previousScreen: String?,
    private val context: Context,
    private val navController: NavHostController,
    private val detailsState: MutableState<MeditationDetailsUiState>,
) {
    suspend operator fun invoke() {
        if (detailsState.value.singleMeditationItem == null) {
            levelContext.updateCoachNotificationData()

            if (meditationId.isEmpty()) {
                // With an empty id, the current track is restored first. The load runs in the
                // restore callback so that it uses the restored playing id.
                audioViewModel.restoreCurrentTrack {
                    meditationViewModel.onEvent(
                        MeditationScreenEvents.LoadSingleMeditation(
                            audioViewModel.currentPlayingActivityId
                        )
                    )
                }
            } else meditationViewModel.onEvent(
                MeditationScreenEvents.LoadSingleMeditation(
                    meditationId
                )
            )

        } else if (previousScreen != "Course Details" && detailsState.value.singleMeditationItem != null) {
            // Only isPaid == 1 combined with a FREE user type triggers the redirect, and other
            // users keep playing.
            if (detailsState.value.singleMeditationItem?.isPaid == 1) {
                if (levelContext.userType.value == LevelUserType.FREE) {
                    // Playback stops before leaving. Then the back stack is popped before the
                    // payment route is pushed.
                    stopMantraPlayer(context)
                    audioViewModel.stopAndReset()
                    navController.safePopBackStack()
                    navigateToPayment(
                        calledScreen = "Meditation Player",
                        targetId = null,
                        replicationMode = 13,
                        controller = navController,
                    )
                }
            }
        }
    }
}
