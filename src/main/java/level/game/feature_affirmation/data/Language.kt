/*
 * Holds one language's affirmation text, code, id, name and meaning.
 */
package level.game.feature_affirmation.data

data class Language(
    val language_affirmation: String,
    val language_code: String,
    val language_id: Int,
    val language_meaning: String,
    val language_name: String
)
