/*
 * Supplies the body of the single lazy-list item that ReminderListContent registers, invoked with
 * that item's LazyItemScope. All of its state is fixed at construction, so a change in the inputs
 * needs a new instance rather than an update to this one.
 */
package level.game.feature_reminder.presentation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import level.game.level_core.data.RuntimePermissionHelper

/**
 * Holds the values captured by ReminderListContent and forwards them unchanged to
 * SetAReminderScreenContent.
 */
internal class ReminderItemContent(
    private val horizontalPadding: Dp,
    private val verticalPadding: Dp,
    private val screenState: SetReminderScreenState,
    private val itemSpacing: Dp,
    private val title: String,
    private val typography: Typography,
    private val onEvent: (SetReminderEvents) -> Unit,
    private val labels: Map<String, Int>,
    private val onAction: (String) -> Unit,
    private val enabled: Boolean,
    private val permissionHelper: RuntimePermissionHelper,
) {
    /**
     * In practice title is the reminder's selected time, and enabled is a Boolean snapshot read
     * from state in ReminderListContent, not a live state.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The values are passed positionally, so their order must match
        // SetAReminderScreenContent's parameter list exactly.
        SetAReminderScreenContent(
            horizontalPadding,
            verticalPadding,
            screenState,
            itemSpacing,
            title,
            typography,
            onEvent,
            labels,
            onAction,
            enabled,
            permissionHelper,
        )
    }
}
