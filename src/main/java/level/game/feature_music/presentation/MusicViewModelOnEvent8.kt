/*
 * Fetches full details for the music being played, using a JWT built from its id and activity type
 * 3. On success it stores the details in the screen state and passes them to
 * updateCurrentPlayingMusicState.
 */
package level.game.feature_music.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.data.SingleActivityDetails
import level.game.level_core.networking.Status

internal suspend fun MusicViewModel.onEvent8(events: MusicScreenEvents){
   val data = events as MusicScreenEvents.UpdateCurrentPlayingMusic
        val params = mutableMapOf(
            "activity_id" to data.music.id.toString(),
            "activity_type" to 3,
        )
        val jwt = jwtBuilder.createJwt(params)
        val response = musicRepo.getSingleMusicDetails(jwt)
        // A failed response or null data leaves the current music unchanged.
        if (response.status == Status.SUCCESS){
            val activity = response.data as SingleActivityDetails?
            activity?.data?.let { activityData->
                screenState.update{
                    it.copy(currentPlayedMusic = activityData)
                }
                updateCurrentPlayingMusicState(activityData)
            }
        }
}
