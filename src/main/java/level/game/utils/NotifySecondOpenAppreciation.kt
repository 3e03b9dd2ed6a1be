/*
 * Calls onSelected with 12 when the state, cast to TodayScreenState, requests the second-open
 * appreciation.
 */
package level.game.utils

import androidx.compose.runtime.MutableState
import level.game.feature_today.presentation.states.TodayScreenState

suspend fun notifySecondOpenAppreciation(onSelected: (Any?) -> Unit, state: MutableState<Any>) {
    if ((state.value as TodayScreenState).showSecondOpenAppreciation) { onSelected(12) }
}
