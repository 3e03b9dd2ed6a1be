/*
 * Starts background music when nothing is playing and music is wanted, using a fixed URL when the
 * response's track is empty.
 */
package level.game.feature_journey.presentation

import level.game.level_core.domain.JourneyResponse
import level.game.level_core.extensions.BackgroundAudioPlayer

fun playJourneyMusic(player: BackgroundAudioPlayer, shouldPlayMusic:Boolean, response: JourneyResponse, state: JourneyState,){
    if (!player.isPlaying() && shouldPlayMusic) {
        val bgMusic = response.bgMusic
        player.playAudio(bgMusic.ifEmpty { "https://cdn.example/Space%2520Mild%252015m.mp3" })
        // When journey audio is disabled, the track still loads and is then paused at once.
        if (!state.isJourneyAudioEnabled) player.pauseAudio()
    }
}
