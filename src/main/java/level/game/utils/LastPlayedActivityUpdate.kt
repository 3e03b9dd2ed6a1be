package level.game.utils

import level.game.feature_music.presentation.MusicScreenEvents
import level.game.feature_music.presentation.MusicViewModel

/**
 * Update last played activity with the given activity name, or an empty one if none is given
 */
internal suspend fun lastPlayedActivityUpdate(
    postActivityViewModel: MusicViewModel,
    activityName: String?,
) {
    // A null name becomes an empty string, so the event is sent on every call, even without a
    // name.
    postActivityViewModel.onEvent(
        MusicScreenEvents.UpdateLastPlayedActivity(
            activityName ?: ""
        )
    )
}
