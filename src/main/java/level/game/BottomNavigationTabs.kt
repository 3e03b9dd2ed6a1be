package level.game

/**
 * One bottom navigation entry. gifRes is null when the route has no gif.
 */
data class BottomNavigationTabs(
    val route: String,
    val selectedIcon: Int,
    val unselectedIcon: Int,
    val gifRes: Int?, // drawable gif for this route
    val screenName: String
)
