/*
 * Closes the list sheet when the given activity, compared by its id as a string, is not the one
 * playing; null leaves it open.
 */
package level.game.feature_media_player.audio.presentation

import level.game.level_core.domain.ActivityResponse

fun dismissIfNotPlaying(
    activityResponse: ActivityResponse?,
    audioViewModel: AudioViewModel,
    closeListSheet: () -> Unit,
) {
    if (activityResponse != null && !audioViewModel.isPlayingActivity(activityResponse.id.toString())){
        closeListSheet()
    }
}
