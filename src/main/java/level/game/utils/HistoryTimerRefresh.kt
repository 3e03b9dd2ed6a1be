/*
 * Reloads history data whenever the shared timer tick differs from the last tick this holder saw.
 */
package level.game.utils

import androidx.compose.runtime.MutableIntState
import level.game.feature_history.presentation.HistoryViewModel
import level.game.level_core.components.LevelContext

class HistoryTimerRefresh(
    private val context: LevelContext,
    private val model: HistoryViewModel,
    private val lastTick: MutableIntState
) {
    fun invoke() {
        val tick = context.timerTick.value
        if (tick != lastTick.intValue) {
            // Stored before the reload, so an unchanged tick makes the next call skip it.
            lastTick.intValue = context.timerTick.value
            model.loadHistoryData()
        }
    }
}
