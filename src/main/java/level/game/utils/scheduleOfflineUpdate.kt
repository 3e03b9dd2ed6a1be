/*
 * Enqueues the offline activity update worker, but only when the audio view model's
 * isCompletedApiCalled flag is set.
 */
package level.game.utils

import android.content.Context
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.worker.UpdateOfflineActivityWorker

suspend fun scheduleOfflineUpdate(
    audioViewModel: AudioViewModel,
    context: Context
) {
    if (audioViewModel.isCompletedApiCalled) {
        UpdateOfflineActivityWorker.enqueueWork(context)
    }
}
