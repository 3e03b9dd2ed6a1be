/*
 * Applies an ActivityResponse to the AudioViewModel and hands the result to the player. Control
 * runs in a fixed order: the mode flags, the expected download path, the saved resume position, a
 * bulk reset of per-session fields, then either a video MediaItem or the view model's audio setup,
 * and finally state observation. LoadActivityData runs it on the main thread after resetting the
 * player.
 */
package level.game.feature_media_player.audio.presentation

import android.content.Context
import android.net.Uri
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import java.io.File
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.removeSpecialChars

class LoadActivityPlayback(
    private val viewModel: AudioViewModel,
    private val autoPlay: Boolean,
    private val isVideo: Boolean,
    private val restoreIndex: Boolean,
    private val startIndex: Int,
    private val context: Context,
    private val response: ActivityResponse,
    private val playMode: Int,
    private val primaryText: String,
    private val secondaryText: String,
    private val tertiaryText: String,
    private val imageUrl: String,
    private val trackId: String,
    private val trackName: String,
    private val durationMs: Long,
    private val favorite: Boolean,
    private val description: String,
    private val category: String,
    private val isPremium: Boolean,
    private val startPlaying: Boolean,
    private val queueIndex: Int
) {
    suspend fun run() {
        viewModel.isVideoMode = autoPlay
        viewModel.isOfflineActivity = isVideo
        // Only a true restoreIndex with a non-zero startIndex marks an IAP session; otherwise
        // isFromIap and currentlyPlayingIapId keep whatever values they already had.
        if (restoreIndex && startIndex != 0) {
            viewModel.isFromIap = true
            viewModel.currentlyPlayingIapId = startIndex
        }

        val targetDir = File(context.getExternalFilesDir("LevelApp"), "Mind")
        // Reads the flag set at the top of run, so that assignment has to stay first.
        val extension = if (viewModel.isVideoMode) ".mp4" else ".mp3"
        // A null name is interpolated as the text null, so a nameless activity with id 42 in audio
        // mode looks for null_42.mp3.
        val fileName = "${response.name?.removeSpecialChars()}_${response.id}$extension"
        val file = File(targetDir, fileName)
        val localExists = file.exists()
        val localPath = file.absolutePath
        viewModel.currentPlayingActivityId = response.id.toString()

        // The saved resume position is only looked up for play mode 0; any failure starts from the beginning
        var resumeProgress = 0L
        if (playMode == 0) {
            try {
                // A non-numeric activity id gives null here and skips the lookup, leaving the
                // position at 0.
                val id = viewModel.currentPlayingActivityId.toLongOrNull()
                if (id != null) {
                    // No stored record leaves 0; otherwise stoppedAt becomes the start position
                    // for both the video and audio paths.
                    viewModel.commonOfflineRepo.getActivityResumeProgress(id)?.let { resumeProgress = it.stoppedAt }
                }
            } catch (e: Exception) {
                resumeProgress = 0L
            }
        }

        viewModel.sessionStartPositionMs = resumeProgress
        if (resumeProgress > 0) viewModel.journeyAction("Resuming where you left off")

        viewModel.currentPlayingActivityServerUrl = "${response.activityUrl}"
        // This is a provisional value: when activityUrl is non-null it is replaced below by the
        // local or remote choice, and when it is null both fields hold the text null.
        viewModel.currentPlayingActivityUrl = "${response.activityUrl}"
        // A missing or non-numeric technique becomes 0.
        viewModel.techniqueId = response.contentTechnique?.toIntOrNull() ?: 0
        viewModel.techniqueName = response.techniqueName ?: ""
        viewModel.currentPlayingActivityCategory = "${response.category}"
        viewModel.currentPlayingActivityName = "${response.name}"
        viewModel.currentlyPlayingLanguage = response.language ?: 0
        viewModel.currentPlayingCoachName = response.coachName ?: ""
        viewModel.currentPlayingActivityType = "${response.activityType}"
        viewModel.currentPlayingActivityXpPoints = response.xp ?: 0
        viewModel.currentPlayingCoachName = response.coachName ?: ""
        // This gives whole minutes by integer division: 150 seconds gives 2, and a null time gives
        // 0.
        viewModel.currentPlayingActivityTime = response.timeInSeconds?.div(60) ?: 0
        viewModel.currentPlayingJourneyId = primaryText
        viewModel.currentPlayingJourneyName = secondaryText
        viewModel.currentPlayingStage = tertiaryText
        viewModel.currentPlayingSeriesId = imageUrl
        viewModel.mImFrom = trackId
        viewModel.mSubSection = trackName
        viewModel.targetChantCount = playMode
        viewModel.chantCount = 0
        viewModel.lastProgress = 0f
        viewModel.chantCountState.intValue = 0
        // Fading is tied to a positive durationMs, the same condition that clips the video item
        // below.
        viewModel.isVolumeFadeEnabled = durationMs > 0

        // This is integer division again: 90000 ms gives 1 minute, and anything under 60000 gives
        // 0.
        val mediaDuration = durationMs / 60000
        viewModel.trimmedTime = mediaDuration

        // Completion, reward and progress state is cleared so nothing from the previous activity
        // counts toward this one.
        viewModel.isCompletedApiCalled = false
        viewModel.coinsRewarded = false
        viewModel.isEnded = false
        viewModel.progress = 0f
        viewModel.progressString = "00:00"
        viewModel.remainingProgress = ""
        viewModel.currentProgressInLong = 0L
        viewModel.duration = 0L
        viewModel.isPlaying = false
        viewModel.isActivitySkipped = false
        viewModel.totalSkippedDuration = 0L
        viewModel.mIsLastJourney = favorite
        viewModel.mSubGoal = description
        viewModel.mSubGoalName = category
        viewModel.mIsJourneyCompletedCall = isPremium

        val currentActiveActivityUrl = viewModel.currentPlayingActivityUrl

        val activityUrl = response.activityUrl
        // With no URL, no media item is set, yet observation at the end still starts.
        if (activityUrl != null) {
            // Use the downloaded file when it exists and either the activity is offline or the file is non-empty
            val finalUrl = if (localExists && (isVideo || file.length() > 0)) {
                "file://$localPath"
            } else {
                activityUrl
            }

            viewModel.currentPlayingActivityUrl = finalUrl
            // The repository item is copied with the chosen URL; isFromDownloads follows the
            // isVideo flag, not whether the local file was picked.
            viewModel.currentSelectedAudio =
                viewModel.audioRepository.setSingleAudioItem(
                    response,
                    isVideo
                ).copy(
                    trackUrl = finalUrl,
                    isFromDownloads = if (isVideo) 1 else 0
                )

            if (viewModel.isVideoMode) {
                // A coach name of the text 0 is treated as no coach.
                val coachName = if (viewModel.currentSelectedAudio.coachName != "0") viewModel.currentSelectedAudio.coachName else ""
                // Both builders are the same except for clipping: a durationMs of 300000 ends
                // playback at the five-minute mark, while 0 or less plays the whole file.
                val mediaItem = if (durationMs > 0) {
                    MediaItem.Builder()
                        .setMediaId(viewModel.currentSelectedAudio.trackId)
                        .setUri(finalUrl)
                        .setMediaMetadata(
                            MediaMetadata.Builder()
                                .setArtist(coachName)
                                .setTitle(viewModel.currentSelectedAudio.trackName)
                                .setDisplayTitle(viewModel.currentSelectedAudio.trackName)
                                .setArtworkUri(Uri.parse(viewModel.currentSelectedAudio.trackImageUrl))
                                .build()
                        )
                        .setClippingConfiguration(
                            MediaItem.ClippingConfiguration.Builder()
                                .setEndPositionMs(durationMs)
                                .build()
                        )
                        .build()
                } else {
                    MediaItem.Builder()
                        .setMediaId(viewModel.currentSelectedAudio.trackId)
                        .setUri(finalUrl)
                        .setMediaMetadata(
                            MediaMetadata.Builder()
                                .setArtist(coachName)
                                .setTitle(viewModel.currentSelectedAudio.trackName)
                                .setDisplayTitle(viewModel.currentSelectedAudio.trackName)
                                .setArtworkUri(Uri.parse(viewModel.currentSelectedAudio.trackImageUrl))
                                .build()
                        )
                        .build()
                }
                // The block is built and invoked at once; the video path starts from the resume
                // position but does not use startPlaying.
                SetupVideoMediaItemBlock(
                    viewModel,
                    startPositionMs = resumeProgress,
                    mediaItem = mediaItem,
                    mediaItemIndex = queueIndex
                )()
            } else {
                // Audio goes through the view model with durationMs as unt, plus the startPlaying
                // flag, the queue index and the resume position.
                viewModel.setMediaItem(
                    unt = durationMs,
                    playWhenReady = startPlaying,
                    index = queueIndex,
                    positionMs = resumeProgress
                )
            }
        }
        // This runs on every call, including when activityUrl is null.
        viewModel.startObservingStates()
    }
}
