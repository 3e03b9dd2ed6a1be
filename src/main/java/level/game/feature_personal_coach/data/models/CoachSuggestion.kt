/*
 * Holds suggestion text and a type label, both required strings.
 */
package level.game.feature_personal_coach.data.models

data class CoachSuggestion(
    val text: String,
    val type: String,
)
