/*
 * Holds immutable journey stage display data, with every field defaulting to empty or false.
 */
package level.game.feature_media_player.audio.presentation

data class JourneyState(
        val stageImgUrl: String = "",
        val stageText: String = "",
        val journeyName: String = "",
        val isNewJourney: Boolean = false
)
