package level.game.navigation

/** The bottom navigation tab that is shown; the app starts on TODAY. */
enum class BottomNavTabs {
    TODAY,
}
