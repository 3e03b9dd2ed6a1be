/*
 * Renders the streak widget by reading the Glance widget's current StreakData state and handing it
 * to StreakWidgetContent.
 */
package level.game.level_core.domain

import androidx.compose.runtime.Composable
import androidx.glance.currentState

@Composable
internal fun invokeStreakWidget() {
    val data = currentState<StreakData>()
    StreakWidgetContent(currentState<StreakData>())
}
