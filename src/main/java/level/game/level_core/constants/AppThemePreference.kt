package level.game.level_core.constants

/**
 * Stored values for the user's app theme preference.
 */
object AppThemePreference {
    /**
     * Light theme preference
     */
    const val LIGHT = "light"

    /**
     * Pink theme preference
     */
    const val PINK = "pink"
}
