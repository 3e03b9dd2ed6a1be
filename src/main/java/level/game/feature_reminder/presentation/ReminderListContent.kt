/*
 * Builds the content of the reminder screen's lazy list as a function of LazyListScope and
 * PaddingValues. Each call reads the currently selected time and the enabled flag. It combines
 * them with its fixed inputs into a ReminderItemContent and registers that as one list item.
 */
package level.game.feature_reminder.presentation

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.Dp
import level.game.level_core.data.RuntimePermissionHelper

internal class ReminderListContent(
    private val horizontalPadding: Dp,
    private val verticalPadding: Dp,
    private val screenState: SetReminderScreenState,
    private val itemSpacing: Dp,
    private val typography: Typography,
    private val onEvent: (SetReminderEvents) -> Unit,
    private val labels: Map<String, Int>,
    private val onAction: (String) -> Unit,
    private val permissionHelper: RuntimePermissionHelper,
    private val enabledState: MutableState<Boolean>,
) : Function2<LazyListScope, PaddingValues, Unit> {
    override fun invoke(scope: LazyListScope, values: PaddingValues) {
        val currentScreenState = screenState
        // The selected time becomes the item's title argument.
        val timeOfTheReminderString = currentScreenState.selectedTime
        // Reading the value here turns the state into a plain Boolean. The item sees whatever
        // value the state held when invoke ran, until the list content is invoked again.
        val enabled = enabledState.value
        val itemContent = ReminderItemContent(
            horizontalPadding,
            verticalPadding,
            screenState,
            itemSpacing,
            timeOfTheReminderString,
            typography,
            onEvent,
            labels,
            onAction,
            enabled,
            permissionHelper,
        )
        // Exactly one item is added per call, so invoking this twice on the same scope would add
        // the reminder content twice.
        scope.item {
            itemContent(this)
        }
    }
}
