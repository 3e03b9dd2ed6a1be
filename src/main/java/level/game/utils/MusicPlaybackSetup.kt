/*
 * Prepares the music player screen from its navigation arguments by posting events to the music
 * view model in a fixed order: the source screen, the journey parameters, then either a restore of
 * the current track or, when a path is given, a start of that file, and last a category list. The
 * requested path and the category JSON are checked independently, so one call can both start a
 * file and post a category list. Both start events carry action objects that bundle the same
 * journey and navigation arguments.
 */
package level.game.utils

import android.content.Context
import androidx.compose.runtime.State
import java.util.Base64
import level.game.feature_create_playlist.presentation.PlaylistItemsLambda2
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.feature_music.presentation.MusicScreenEvents
import level.game.feature_music.presentation.MusicScreenState
import level.game.feature_music.presentation.MusicViewModel
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

/**
 * Each step is guarded by its own argument check, so an empty or blank argument just skips that
 * step; when a path is given, playerState must hold a MusicScreenState or the cast below throws.
 */
internal suspend fun musicPlaybackSetup(
    playerImFrom: String,
    postActivityViewModel: MusicViewModel,
    playerScreenJourneyId: String,
    playerScreenJourneyName: String,
    effectiveJourneyType: String,
    effectiveJourneyImage: String,
    nextActivityId: String,
    isSuffleOn: Boolean,
    autoPlayNextFilePath: String?,
    mediaPlayerViewModel: AudioViewModel,
    sharedCategoryJson: String?,
    routeName: String,
    playerState: State<*>,
    eventHelper: EventHelper,
    context: Context,
) {
// Store the source screen
    if (playerImFrom.isNotEmpty() && playerImFrom != "Mini Player") {
        // An empty source or "Mini Player" posts nothing here, so the source stored earlier stays
        // in place.
        postActivityViewModel.onEvent(MusicScreenEvents.SetPlayerImFrom(playerImFrom))
    }

// Set journey parameters if provided
    if (playerScreenJourneyId.isNotBlank()) {
        // A blank journey id skips this event even when the other journey values are set;
        // nextActivityId is sent as the category id.
        postActivityViewModel.onEvent(
            MusicScreenEvents.SetJourneyParams(
                journeyId = playerScreenJourneyId,
                journeyName = playerScreenJourneyName,
                journeyType = effectiveJourneyType,
                journeyImage = effectiveJourneyImage,
                categoryId = nextActivityId,
                isSuffleOn = isSuffleOn
            )
        )
    }

// If no activity ID was passed, restore the current track
    if (autoPlayNextFilePath.isNullOrEmpty()) {
        // This branch and the next test opposite conditions on the same path, so exactly one of
        // them is entered; the restore callback forwards the consumable start info to the music
        // view model.
        mediaPlayerViewModel.restoreCurrentTrack { consumable ->
            postActivityViewModel.onEvent(MusicScreenEvents.ConsumeMusicStartRequestInfo(consumable))
        }
    }

// Play the requested activity unless it is already the current one
    if (!autoPlayNextFilePath.isNullOrEmpty()){
        val filePath = autoPlayNextFilePath
        val currentPlaying = (playerState.value as MusicScreenState).currentPlayedMusic

        // The id is compared as a string: with id 42 playing and path "42" nothing is posted,
        // while with nothing playing the left side becomes "null", so any other path starts
        // playback.
        if (currentPlaying?.id.toString() != filePath) {
            val playydoItem = ActivityResponse()
                            postActivityViewModel.onEvent(
                                MusicScreenEvents.StartPlaying(
                                    filePath,
                                    playydoItem,
                                    true,
                                    PlaylistItemsLambda2(
                                        playerImFrom = playerImFrom,
                                        mediaPlayerViewModel = mediaPlayerViewModel,
                                        playerScreenJourneyId = playerScreenJourneyId,
                                        effectiveJourneyType = effectiveJourneyType,
                                        effectiveJourneyImage = effectiveJourneyImage,
                                        nextActivityId = nextActivityId,
                                        routeName = routeName,
                                        eventHelper = eventHelper,
                                        playerScreenJourneyName = playerScreenJourneyName,
                                        context = context,
                                        autoPlayNextFilePath = autoPlayNextFilePath
                                    )
                                )
                            )
        }
    }

// Handle category activities
    if (!sharedCategoryJson.isNullOrEmpty()) {
        val encodedCat = sharedCategoryJson

// Try to decode Base64, if it fails use as-is
        val decodedJson = try {
// Remove any whitespace that might interfere with Base64 decoding
            val cleanedCat = encodedCat.replace("\\s".toRegex(), "")
            // Input with characters outside the Base64 alphabet makes decode throw
            // IllegalArgumentException, and the catch returns the raw input; for example "W1 0="
            // is cleaned to "W10=" and decoded to "[]", while "[]" itself is not Base64 and is
            // passed on unchanged.
            String(Base64.getDecoder().decode(cleanedCat), Charsets.UTF_8)
        } catch (e: IllegalArgumentException) {
// Not valid Base64, use as-is
            encodedCat
        }

        // The decoded text is sent as the activity list, with an item action built from the
        // journey arguments; unlike the single-file start, this action receives no file path.
        postActivityViewModel.onEvent(
            MusicScreenEvents.StartPlayingFromCategories(
                activityList = decodedJson,
                onItemClick = MusicActivityStartAction(
                    mediaPlayerViewModel = mediaPlayerViewModel,
                    playerScreenJourneyId = playerScreenJourneyId,
                    playerScreenJourneyName = playerScreenJourneyName,
                    effectiveJourneyType = effectiveJourneyType,
                    effectiveJourneyImage = effectiveJourneyImage,
                    nextActivityId = nextActivityId,
                    playerImFrom = playerImFrom,
                    routeName = routeName,
                    eventHelper = eventHelper,
                    context = context
                )
            )
        )
    }
}
