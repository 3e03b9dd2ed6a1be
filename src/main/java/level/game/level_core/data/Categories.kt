/*
 * Pairs an id with a list of string-to-string maps.
 */
package level.game.level_core.data

data class Categories(
    val id: Int,
    val categories: List<Map<String, String>>,
)
