/*
 * Holds one script's text in English and in Hindi.
 */
package level.game.feature_self_meditation.domain

data class SelfMeditationScript(
    val english: String,
    val hindi: String
)
