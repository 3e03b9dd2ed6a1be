/*
 * Pairs a display title with an integer icon id for one navigation entry.
 */
package level.game.level_core.domain

data class NavigationItem(
    val title: String,
    val iconId: Int
)
