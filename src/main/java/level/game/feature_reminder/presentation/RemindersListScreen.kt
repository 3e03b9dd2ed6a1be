/*
 * Renders the reminder list and its parts. The screen only reads SetReminderScreenState, and every
 * user action goes out through onEvents as a SetReminderEvents value. Delete mode follows
 * state.isDeleteStateActive: it replaces the Add Reminder button with a Delete button that shows a
 * count, adds Cancel to the top bar and puts a checkbox on each row. Each row is built by
 * reminderItemContent from a ReminderAlarm and the state's repeat-day map. The list body comes
 * from reminderScreenContent inside the LazyColumn, and the navigateTo callbacks leave the
 * destinations to the caller.
 */
package level.game.feature_reminder.presentation

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.level_core.components.LevelButton
import level.game.level_core.data.EventHelper
import level.game.level_core.room.entities.ReminderAlarm
import level.game.level_core.ui.LevelTheme

/**
 * The list of reminders: each can be switched on or off, opened for editing, or (after a long
 * press, in delete mode) marked and deleted with the others marked.
 */
@Composable
fun RemindersListScreen(
    state: SetReminderScreenState,
    onBack: () -> Unit,
    onEvents: (SetReminderEvents) -> Unit,
    navigateToEdit: () -> Unit,
    navigateToSetAReminderScreen: () -> Unit,
    eventHelper: EventHelper,
) {
    // Read here because the Delete button's handler runs on click, outside composition, where
    // LocalContext cannot be read, so createReminderDeleteAction receives it as an argument.
    val context = LocalContext.current
    val typography = MaterialTheme.typography
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(LevelTheme.colors.background)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "←",
                modifier = Modifier.clickable(onClick = onBack),
                color = LevelTheme.colors.onSurface,
                style = typography.titleLarge
            )
            // weight(1f) takes the row's free width, which pushes Cancel to the right edge.
            Text(
                text = "Reminders",
                modifier = Modifier.weight(1f).padding(start = 16.dp),
                color = LevelTheme.colors.onSurface,
                style = typography.titleLarge
            )
            // Cancel appears only in delete mode and sends the same ToggleDeleteState that a long
            // press on a row sends to enter it.
            if (state.isDeleteStateActive) {
                Text(
                    text = "Cancel",
                    modifier = Modifier.clickable { onEvents(SetReminderEvents.ToggleDeleteState) },
                    color = LevelTheme.colors.onSurface,
                    style = typography.titleMedium
                )
            }
        }

        // weight(1f) gives the list all the height left after the top bar and the bottom button,
        // so the button stays on screen however long the list grows.
        LazyColumn(modifier = Modifier.weight(1f).padding(horizontal = 16.dp)) {
            reminderScreenContent(
                onBack = onBack,
                state = state,
                navigateToSetAReminderScreen = navigateToSetAReminderScreen,
                onEvents = onEvents,
                typography = typography,
                topSpacing = 8.dp,
                bottomSpacing = 12.dp,
                navigateToEdit = navigateToEdit,
                eventHelper = eventHelper
            )
        }

        // The count is read from remindersToDelete on each recomposition, so three marked
        // reminders give "Delete (3)"; createReminderDeleteAction builds the click handler from
        // onEvents and context.
        if (state.isDeleteStateActive) {
            LevelButton(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = "Delete (${state.remindersToDelete.size})",
                onClick = createReminderDeleteAction(onEvents, context)
            )
        } else {
            // Outside delete mode the bottom button only navigates and sends no event.
            LevelButton(
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                text = "Add Reminder",
                onClick = navigateToSetAReminderScreen
            )
        }
    }
}

@Composable
fun ReminderListHeader() {
    Text(
        text = "Your reminders",
        modifier = Modifier.padding(vertical = 8.dp),
        color = LevelTheme.colors.onSurface,
        style = MaterialTheme.typography.titleMedium
    )
}

/**
 * Fixed hint text for the click and long-press gestures that reminderItemContent handles.
 */
@Composable
fun WhatsNextTab() {
    Text(
        text = "Tap a reminder to edit it; press and hold to select reminders to delete.",
        modifier = Modifier.padding(vertical = 8.dp),
        color = LevelTheme.colors.onSurfaceMuted,
        style = MaterialTheme.typography.bodySmall
    )
}

/**
 * Placeholder card with fixed text; it takes no state.
 */
@Composable
fun ReminderItemEmptyCard() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .clip(RoundedCornerShape(12.dp))
            .background(LevelTheme.colors.surface)
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = "No reminders yet",
            color = LevelTheme.colors.onSurface,
            style = MaterialTheme.typography.titleMedium
        )
        Text(
            text = "Add one to be reminded of your habit at the time you choose.",
            color = LevelTheme.colors.onSurfaceMuted,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun ReminderItemFooter() {
    Spacer(modifier = Modifier.height(24.dp))
}

/**
 * One reminder: its time, label and repeat days, with a switch that turns it on or off. A click
 * opens it for editing (or, in delete mode, marks it); a long press enters delete mode.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun LazyItemScope.reminderItemContent(
    reminder: ReminderAlarm,
    state: SetReminderScreenState,
    onEvents: (SetReminderEvents) -> Unit,
    typography: Typography,
    bottomSpacing: Dp,
    navigateToEdit: () -> Unit,
    eventHelper: EventHelper,
) {
    // Needed by the reminderToastCallback helpers, which are built inside the switch's change
    // handler.
    val context = LocalContext.current
    // remember(reminder) computes both texts again only when a different or changed reminder is
    // passed, not on every recomposition of the row. The formatter is built with 0 for the value
    // kept as hour and with 1 for minute, and its result is cast to String.
    val hour = remember(reminder) { AlarmTimeTextFormatter(reminder, 0).invoke() as String }
    val minute = remember(reminder) { AlarmTimeTextFormatter(reminder, 1).invoke() as String }
    // A reminder with no entry in alarmIdToRepeatDays gets an empty list, which hides the repeat
    // line below.
    val repeatDays = state.alarmIdToRepeatDays[reminder.alarmId].orEmpty()
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = bottomSpacing)
            .clip(RoundedCornerShape(12.dp))
            .background(LevelTheme.colors.surface)
            .combinedClickable(
                onClick = {
                    if (state.isDeleteStateActive) {
                        // In delete mode a click only marks or unmarks the reminder and never
                        // opens the editor.
                        onEvents(SetReminderEvents.AddOrRemoveReminderFromDeleteList(reminder))
                    } else {
                        // Records the click through eventHelper before the edit event is sent and
                        // before navigation.
                        eventHelper.buttonClickedEvent("Edit Reminder", "Reminder Lists")
                        // The edit event goes out before navigating, so the form opens filled in.
                        onEvents(SetReminderEvents.OnReminderEditClicked(reminder.alarmId))
                        navigateToEdit()
                    }
                },
                onLongClick = {
                    if (!state.isDeleteStateActive) {
                        // A long press outside delete mode first enters it and then marks the
                        // pressed reminder, so that reminder starts out selected. Inside delete
                        // mode a long press only toggles the mark, as a click does.
                        onEvents(SetReminderEvents.ToggleDeleteState)
                    }
                    onEvents(SetReminderEvents.AddOrRemoveReminderFromDeleteList(reminder))
                }
            )
            .padding(16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        if (state.isDeleteStateActive) {
            // The checkbox ignores its new value and sends the same toggle event as a row click,
            // so its checked state always follows remindersToDelete.
            Checkbox(
                checked = state.remindersToDelete.contains(reminder),
                onCheckedChange = { onEvents(SetReminderEvents.AddOrRemoveReminderFromDeleteList(reminder)) }
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            // For example, hour "7", minute "05" and amOrPm "AM" display as "7:05 AM".
            Text(
                text = "$hour:$minute ${reminder.amOrPm}",
                color = LevelTheme.colors.onSurface,
                style = typography.headlineSmall
            )
            Text(
                text = reminder.alarmLabel,
                color = LevelTheme.colors.onSurface,
                style = typography.bodyMedium
            )
            if (repeatDays.isNotEmpty()) {
                // The day labels are joined with single spaces, so ["M", "W"] displays as "M W".
                Text(
                    text = repeatDays.joinToString(" "),
                    color = LevelTheme.colors.onSurfaceMuted,
                    style = typography.bodySmall
                )
            }
        }
        // The switch shows on only when isAlarmActive is exactly 1; any other value shows off. A
        // change sends the new value with the alarm id and a callback chosen by direction:
        // reminderToastCallback when turning on, reminderToastCallback2 when turning off.
        Switch(
            checked = reminder.isAlarmActive == 1,
            onCheckedChange = { isActive ->
                onEvents(
                    SetReminderEvents.OnReminderStatusToggled(
                        isActive,
                        reminder.alarmId,
                        if (isActive) reminderToastCallback(eventHelper, context) else reminderToastCallback2(eventHelper, context)
                    )
                )
            }
        )
    }
}
