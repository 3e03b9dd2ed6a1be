/*
 * Holds a tags string and a language, and neither has a default, so both must be supplied.
 */
package level.game.level_core.data

data class CategoryRequest(
    val tags: String,
    val language: String
)
