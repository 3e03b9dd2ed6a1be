/*
 * Defines every event the music screen can send to its handler as one sealed interface, with each
 * subtype carrying only the data its action needs. Some events also carry an Android Context and
 * callback lambdas, so the handler can reply to the caller through them instead of returning a
 * value. Because the interface is sealed, a `when` over these events can be checked for
 * exhaustiveness.
 */
package level.game.feature_music.presentation

import android.content.Context
import level.game.level_core.data.responses.PlaylistObject
import level.game.level_core.domain.ActivityResponse

sealed interface MusicScreenEvents {
    data class ShareMusic(val context: Context, val activity: ActivityResponse?) : MusicScreenEvents
    data class OnDeleteCLicked(val context: Context, val activityResponse: ActivityResponse?) : MusicScreenEvents

    /**
     * Any two instances compare equal and always hash to 0, so they behave like a singleton in
     * sets and maps, and toString always reports musicId=0.
     */
    class CheckIfActivityIsFavorite :
        MusicScreenEvents {
        override fun equals(other: Any?) = other is CheckIfActivityIsFavorite
        override fun hashCode() = 0.hashCode()
        override fun toString() = "CheckIfActivityIsFavorite(musicId=${0})"
    }

    class OnSearchTextChanged :
        MusicScreenEvents {
        /**
         * Equality checks only the type, so all instances are equal to each other.
         */
        override fun equals(other: Any?) = other is OnSearchTextChanged

        // The search query is always null here, so hashing it fails.
        override fun hashCode(): Int = throw NullPointerException()
        override fun toString() = "OnSearchTextChanged(searchQuery=${null})"
    }

    data class OnFavoriteToggle(val music: ActivityResponse) : MusicScreenEvents

    data class AddToPlaylist(val playlists: PlaylistObject) : MusicScreenEvents

    data class GetActivitiesFromCategory(val category: String) : MusicScreenEvents

    /**
     * Data-class equality includes the three lambdas, which compare by reference, so two events
     * built with fresh lambdas are never equal even when music and context match.
     */
    data class OnDownloadMusic(
        val music: ActivityResponse,
        val context: Context,
        val onLimitExhausted: (Int) -> Unit,
        val onFirstDownload: (Int) -> Unit,
        val notAPremiumUser: () -> Unit
    ) : MusicScreenEvents

    data class StartDownloadImmediately(val music: ActivityResponse, val context: Context) :
        MusicScreenEvents

    /**
     * The override returns the same text a data object prints by default, matching ResetPlaylist,
     * which keeps the default.
     */
    data object LoadMusicList : MusicScreenEvents {
        override fun toString(): String {
            return "LoadMusicList"
        }
    }

    data object HideBottomPLayer : MusicScreenEvents {
        override fun toString(): String {
            return "HideBottomPLayer"
        }
    }

    data class CheckFavourite(val music: ActivityResponse) : MusicScreenEvents

    data object ResetPlaylist : MusicScreenEvents

    data object PlaylistIntroDone : MusicScreenEvents {
        override fun toString(): String {
            return "PlaylistIntroDone"
        }
    }

    data object SaveToPlaylists : MusicScreenEvents {
        override fun toString(): String {
            return "SaveToPlaylists"
        }
    }


    /**
     * Carries the caller's origin and journey context as plain fields; the handler gets nothing
     * else about where playback finished.
     */
    data class OnMusicCompleted(
        val imFrom: String,
        val subSection: String,
        val journeyId: String,
        val stageId: String,
        val activityId: String,
        val isNewJourney: Boolean,
        val isLastJourney: Boolean,
        val subGoal: String,
        val isJourneyCompletedCall: Boolean
    ) : MusicScreenEvents

    /**
     * Update the playing music with the provided one.
     */
    data class UpdateCurrentPlayingMusic(val music: ActivityResponse) : MusicScreenEvents


    /**
     * The resulting activity list is handed back through startPlayer rather than returned.
     */
    data class StartPlaying(
        val activityId: String,
        val music: ActivityResponse,
        val loadPlaylist: Boolean,
        val startPlayer: (List<ActivityResponse>) -> Unit
    ) : MusicScreenEvents


    data class OnMusicCategoryChanged(val category: String) : MusicScreenEvents

    data class UpdateLastPlayedActivity(val activityId: String) : MusicScreenEvents

    /**
     * Like StartPlaying, the resulting list reaches the caller only through the startPlaying
     * callback.
     */
    data class StartPlayingFromCategories(
        val category: String,
        val startPlaying: (List<ActivityResponse>) -> Unit
    ) :
        MusicScreenEvents

    data class SetPlayerImFrom(val imFrom: String) : MusicScreenEvents

    data class SetJourneyParams(
        val journeyId: String,
        val journeyName: String,
        val stageId: String,
        val subGoal: String,
        val subGoalName: String,
        val isJourneyCompletedCall: Boolean
    ) : MusicScreenEvents



}
