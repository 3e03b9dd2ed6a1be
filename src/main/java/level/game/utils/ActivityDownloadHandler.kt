/*
 * Logs a click for an activity's download option and then starts its download through the music
 * view model. invoke first checks the activity's entry in the shared state's downloadMap to choose
 * which analytics event to send. It then sends one OnDownloadMusic event whose success, start and
 * failure callbacks are built new on every call. The mode only picks the numeric variant passed to
 * each of those callbacks.
 */
package level.game.utils

import level.game.getResponseValue
import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_music.presentation.MusicScreenEvents
import level.game.feature_music.presentation.MusicScreenState
import level.game.feature_music.presentation.MusicViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

class ActivityDownloadHandler(
    private val eventHelper: EventHelper,
    private val musicViewModel: MusicViewModel,
    private val context: Context,
    private val state: MutableState<MusicScreenState>,
    private val levelContext: LevelContext,
    private val audioViewModel: AudioViewModel,
    private val navController: NavHostController,
    private val mode: Int,
) : Function1<ActivityResponse, Unit> {
    override fun invoke(activity: ActivityResponse) {
        // The progress is looked up twice, reading state.value each time. DownloadFinished logs
        // "Remove" and NotDownloaded logs "Add". Any other progress logs nothing. In every case
        // the download event below is still sent.
        if (getResponseValue(activity, state.value.downloadMap) == DownloadProgress.DownloadFinished) {
            eventHelper.buttonClickedEvent("Download", "Activity Options Bottom Sheet", "Remove")
        } else if (getResponseValue(
                activity,
                state.value.downloadMap,
            ) ==
            DownloadProgress.NotDownloaded
        ) {
            eventHelper.buttonClickedEvent("Download", "Activity Options Bottom Sheet", "Add")
        }
        // Mode 0 and any other mode pick different variants of the download callbacks.
        val isFirstMode = mode == 0
            // Worked variants: with mode 0 the success, start and failure callbacks get 0, 0 and
            // 1. With any other mode, for example 3, they get 2, 1 and 2.
            musicViewModel.onEvent(
                MusicScreenEvents.OnDownloadMusic(
                    response = activity,
                    context = context,
                    onSuccess =
                        DownloadCompleteHandler(
                            if (isFirstMode) 0 else 2,
                            context,
                            navController,
                            audioViewModel,
                            levelContext,
                            eventHelper,
                        ),
                    onDownloadStart =
                        ActivitiesLeftUpdater(
                            levelContext,
                            context,
                            musicViewModel,
                            activity,
                            if (isFirstMode) 0 else 1,
                        ),
                    onFailure =
                        StatusMessageAction(
                            if (isFirstMode) 1 else 2,
                            context,
                            navController,
                            audioViewModel,
                            levelContext,
                            eventHelper,
                        ),
                ),
            )
    }
}
