/*
 * Handles a skip by cancelling the playback and progress jobs, stopping the player and then the
 * media service on the main thread, and logging the skip in a separate IO coroutine.
 */
package level.game.feature_media_player.audio.presentation

import androidx.lifecycle.viewModelScope
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Handles a skip:
 * - Stops playback on Main thread
 * - Logs event on IO thread
 */
suspend fun activitySkipped(viewModel: AudioViewModel, notifyEvent: Boolean, autoAdvance: Boolean) {
        try {
            // Jobs are cancelled and cleared first, so no stale job keeps driving playback or
            // progress.
            viewModel.playbackJob?.cancel()
            viewModel.playbackJob = null
            viewModel.progressJob?.cancel()
            viewModel.progressJob = null

            // UI/player ops
            withContext(Dispatchers.Main) {
                stopPlayback(viewModel)
            }

            // Service ops
            withContext(Dispatchers.Main) {
                stopMediaService(viewModel)
            }

            // Logging
            viewModel.viewModelScope.launch(Dispatchers.IO) {
                logActivitySkipEvent(viewModel, notifyEvent, autoAdvance)
            }
        } catch (e: CancellationException) {
            // Rethrown so that the generic catch below does not swallow cancellation.
            throw e
        } catch (e: Exception) {
            Log.e("AudioViewModel", "Failed to handle activity skip", e)
        }
    }
