/*
 * Switches the shared AudioViewModel to a new activity: it saves the old position, clears progress
 * and jobs, resets the player, then runs the playback setup, with both of those last steps on the
 * main thread. Errors other than cancellation are logged and swallowed, so a failed load can leave
 * the view model partly reset.
 */
package level.game.feature_media_player.audio.presentation

import android.content.Context
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.isVideoUrl

class LoadActivityData(
    private val viewModel: AudioViewModel,
    private val response: ActivityResponse,
    private val autoPlay: Boolean,
    private val isVideo: Boolean,
    private val startIndex: Int,
    private val context: Context,
    private val playMode: Int,
    private val primaryText: String,
    private val secondaryText: String,
    private val tertiaryText: String,
    private val imageUrl: String,
    private val trackId: String,
    private val trackName: String,
    private val durationMs: Long,
    private val isRestricted: Boolean,
    private val description: String,
    private val category: String,
    private val isLocked: Boolean,
    private val startPlaying: Boolean,
    private val queueIndex: Int
) {

    suspend fun run() {
        try {
            // Must come before the zeroing below, otherwise the saved resume point would be
            // position 0 of duration 0.
            viewModel.saveResumeProgress(
                position = viewModel.currentProgressInLong,
                duration = viewModel.duration
            )

            viewModel.currentProgressInLong = 0L
            viewModel.duration = 0L
            // Both jobs are cancelled and nulled so no work started for the previous activity
            // keeps running against the new one.
            viewModel.playbackJob?.cancel(); viewModel.playbackJob = null
            viewModel.progressJob?.cancel(); viewModel.progressJob = null
            // A null URL is checked as an empty string, and this result, not a caller flag,
            // becomes the video mode in the playback step.
            val isVideoUrl = (response.activityUrl ?: "").isVideoUrl()
            // withContext suspends until the reset finishes, so the playback setup below never
            // overlaps it.
            withContext(Dispatchers.Main) { LoadActivityResetPlayer(viewModel).run() }

            withContext(Dispatchers.Main) {
                LoadActivityPlayback(
                    viewModel = viewModel,
                    autoPlay = isVideoUrl,
                    isVideo = autoPlay,
                    restoreIndex = isVideo,
                    startIndex = startIndex,
                    context = context,
                    response = response,
                    playMode = playMode,
                    primaryText = primaryText,
                    secondaryText = secondaryText,
                    tertiaryText = tertiaryText,
                    imageUrl = imageUrl,
                    trackId = trackId,
                    trackName = trackName,
                    durationMs = durationMs,
                    favorite = isRestricted,
                    description = description,
                    category = category,
                    isPremium = isLocked,
                    startPlaying = startPlaying,
                    queueIndex = queueIndex
                ).run()
            }
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the caller's coroutine still propagates instead of being
            // logged as a load failure.
            throw e
        } catch (e: Exception) {
            Log.e("LoadActivityData", "Failed to load activity", e)
        }

    }
}
