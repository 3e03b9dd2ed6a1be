/*
 * Holds a language id and display name collected from loaded affirmations.
 */
package level.game.feature_affirmation.presentation

data class AvailableLanguage(
    val id: Int,
    val displayName: String
)
