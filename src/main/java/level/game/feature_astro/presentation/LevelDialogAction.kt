package level.game.feature_astro.presentation

import level.game.level_core.components.LevelContext

/**
 * Dismiss action of the download-availability dialogs: clears the shared positive-button text so
 * later dialogs don't inherit it. Every kind used (0 and 1 in mode 0, 7 and 8 in mode 1) does this.
 */
class LevelDialogAction(private val state: LevelContext, private val kind: Int) : () -> Unit {
    override fun invoke() {
        state.dialogPositiveText.value = ""
    }
}
