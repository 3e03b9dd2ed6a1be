/*
 * Renders one of three pieces of sleep-screen content from a single class: kind picks the branch,
 * and invoke casts captured to the type that branch expects. Callers must pair each kind with the
 * matching captured object, because the casts are the only check.
 */
package level.game.feature_sleep.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import level.game.level_core.components.ActionButtonRow
import level.game.level_core.components.Spacer20
import level.game.level_core.components.SmallSpacer4
import level.game.level_core.data.EventHelper
import level.game.level_core.ui.LevelTheme

// Composable content of the sleep screen, selected by kind:
//  - kind=0: restarts an effect whenever the number of sleep entries changes; captures `sleepUiState` + `callback`.
//  - kind=1: full-width item that shows NoResultsContent; captures `eventHelper`.
//  - kind=2: scaffold row with the two action buttons; captures the second callback.
internal class SleepScreenLambda(
    val callback: (Any?) -> Any?,
    val kind: Int,
    val captured: Any?,
) {
    /**
     * Shortcut for the row variant: it fixes kind at 2 and stores the second callback in captured.
     * Any kind other than 0 or 1 also reaches the else branch and needs a function there.
     */
    constructor(callback: (Any?) -> Any?, secondaryCallback: (Any?) -> Any?) : this(callback, 2, secondaryCallback)

    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                val sleepUiState = captured as SleepUiState
                // The effect is keyed on the entry count only, so it calls the callback with null
                // on first composition and again each time the count changes. Edits that leave the
                // size unchanged do not restart it.
                LaunchedEffect(sleepUiState.tagSleepData.size) {
                    callback(null)
                }
            }
            1 -> {
                val eventHelper = captured as EventHelper
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(color = LevelTheme.colors.background, shape = RectangleShape)
                ) {
                    NoResultsContent(
                        onAddClick = remember(eventHelper, callback) {
                            ActivityCallback(
                                eventHelper = eventHelper,
                                callback = callback, 3
                            )
                        }
                    )
                }
            }
            else -> {
            @Suppress("UNCHECKED_CAST")
            val secondaryCallback = captured as (Any?) -> Any?
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Spacer20()
                // Both buttons pass null and ignore whatever the callbacks return.
                ActionButtonRow(onFirst = { callback(null) }, onSecond = { secondaryCallback(null) })
                SmallSpacer4()
            }
        }
        }
    }
}
