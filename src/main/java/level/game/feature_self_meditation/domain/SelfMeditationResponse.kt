/*
 * Top-level payload of the mantra request: an id, a message and the meditation entries.
 */
package level.game.feature_self_meditation.domain

data class SelfMeditationResponse(
    val id: Int,
    val message: String,
    val results: List<SelfMeditationData>
)
