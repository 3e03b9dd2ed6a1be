/*
 * Receives a theme string: mode 0 stores it as the selected app theme, and any other mode ignores
 * it and refreshes levelContext.
 */
package level.game.utils

import level.game.level_core.components.LevelContext

class LevelContextHandler(
    private val levelContext: LevelContext,
    private val mode: Int,
): (String) -> Unit {
    override fun invoke(theme: String) {
        when (mode) {
            0 -> levelContext.dataPreferences.selectedAppTheme = theme
            else -> levelContext.refresh()
        }
    }
}
