/*
 * Marks the sleep playlist intro as viewed: sends a JWT with appreciation and viewed claims to the
 * repository, then sets the flag in preferences and UI state.
 */
package level.game.feature_sleep.presentation

import kotlinx.coroutines.flow.update

private suspend fun SleepViewModel.onEvent(event: SleepEvents.PlaylistIntroDone) {
    val markSleepPlaylistTokenMap: MutableMap<String, Any> = mutableMapOf()
    markSleepPlaylistTokenMap["appreciation_id"] = 5
    markSleepPlaylistTokenMap["viewed"] = 1
    val jwt = jwtBuilder.createJwt(markSleepPlaylistTokenMap)
    sleepRepo.sleepPlaylistIntroDone(jwt)
    dataPreferences.sleepPlaylistIntro = true
    uiState.update {
        it.copy(isPlaylistIntroDone = true)
    }
}
