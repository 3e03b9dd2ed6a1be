/*
 * Builds the form for creating or editing a reminder. SetAReminderScreen owns the
 * notification-permission check and the save logic. The form parts only read
 * SetReminderScreenState and report each change as a SetReminderEvents value through onEvent, and
 * they keep no form data of their own. The time is chosen in a platform TimePickerDialog and sent
 * as formatted text, repeat days and the habit are sent as their labels, and the note as typed
 * text. Saving needs the permission: if it is missing, a tap only asks for it, and the user must
 * tap again after granting it.
 */
package level.game.feature_reminder.presentation

import android.Manifest
import android.app.TimePickerDialog
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import java.util.Calendar
import level.game.feature_create_playlist.presentation.PlaylistToastHandler
import level.game.level_core.components.LevelButton
import level.game.level_core.data.EventHelper
import level.game.level_core.data.RuntimePermissionHelper
import level.game.level_core.data.rememberPermissionHelper
import level.game.level_core.extensions.getFormattedReminderTime
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme

/**
 * The habits a reminder can be labelled with; the label is shown on the alarm screen as
 * "<habit> Alarm".
 */
private val reminderHabits = listOf("Meditation", "Sleep", "Workout", "Breathwork", "Journal")

/**
 * The set-a-reminder screen: the form for a new reminder, or, when isEditing (the route's screenFlag),
 * for the reminder whose id OnReminderEditClicked put in state.selectedAlarmToEdit.
 *
 * dayToIndex maps the day labels to their stored numbers (Su = 1 ... S = 7). onReminderSet runs once
 * the reminder event is sent (true) or when the user leaves without saving (false).
 */
@Composable
fun SetAReminderScreen(
    isEditing: Boolean,
    eventHelper: EventHelper,
    dayToIndex: Map<String, Int>,
    onEvent: (SetReminderEvents) -> Unit,
    state: SetReminderScreenState,
    onReminderSet: (Boolean) -> Unit,
    onFirstReminderSet: (() -> Unit)?,
) {
    // Used for the permission check at click time and to build the toast and navigation handlers
    // in the save button.
    val context = LocalContext.current
    // POST_NOTIFICATIONS is a runtime permission only from Android 13 (TIRAMISU). On older
    // versions the list is empty, so there is nothing to request. remember keeps the list for the
    // life of the screen.
    val permissions = remember {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) listOf(Manifest.permission.POST_NOTIFICATIONS)
        else emptyList()
    }
    // Starts true so the Allow note stays hidden until the check in the LaunchedEffect below
    // replaces it with the real answer.
    val permissionGranted = remember { mutableStateOf(true) }
    // Each request result updates the flag. The rationale case is treated like a denial, so the
    // Allow note shows.
    val permissionHelper = rememberPermissionHelper(
        permissions = permissions,
        onPermissionGranted = { permissionGranted.value = true },
        onPermissionDenied = { permissionGranted.value = false },
        onShouldShowRationale = { permissionGranted.value = false }
    )
    // Runs once when the screen enters composition and reads the current grant state without
    // prompting the user.
    LaunchedEffect(Unit) {
        permissionGranted.value = permissionHelper.arePermissionsGranted(context)
    }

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
                modifier = Modifier.clickable {
                    // Back records the click and reports false, so the caller closes the screen
                    // without any reminder event being sent.
                    eventHelper.buttonClickedEvent("Back", "Reminder Details")
                    onReminderSet(false)
                },
                color = LevelTheme.colors.onSurface,
                style = typography.titleLarge
            )
            Text(
                text = if (isEditing) "Edit Reminder" else "Set a Reminder",
                modifier = Modifier.padding(start = 16.dp),
                color = LevelTheme.colors.onSurface,
                style = typography.titleLarge
            )
        }

        // ReminderListContent is built from the form's inputs and invoked on this list scope with
        // zero padding. The chosen time text is wrapped in OnReminderTimeSelected, and the whole
        // permissionGranted state object is passed rather than its current value.
        LazyColumn(modifier = Modifier.weight(1f)) {
            ReminderListContent(
                horizontalPadding = 16.dp,
                verticalPadding = 12.dp,
                screenState = state,
                itemSpacing = 16.dp,
                typography = typography,
                onEvent = onEvent,
                labels = dayToIndex,
                onAction = { onEvent(SetReminderEvents.OnReminderTimeSelected(it)) },
                permissionHelper = permissionHelper,
                enabledState = permissionGranted,
            ).invoke(this, PaddingValues(0.dp))
        }

        LevelButton(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            text = if (isEditing) "Update Reminder" else "Set Reminder",
            onClick = {
                eventHelper.buttonClickedEvent(if (isEditing) "Update Reminder" else "Set Reminder", "Reminder Details")
                if (permissionHelper.arePermissionsGranted(context)) {
                    // The permission is checked again at the moment of the tap rather than read
                    // from permissionGranted; when it is granted, the editing flag decides which
                    // save event is sent.
                    if (isEditing) {
                        // The edit event carries state.selectedAlarmToEdit, which
                        // OnReminderEditClicked set from the list, along with a
                        // PlaylistToastHandler built with 6.
                        onEvent(SetReminderEvents.OnReminderEdited(state.selectedAlarmToEdit, PlaylistToastHandler(context, 6)))
                    } else {
                        // A new reminder gets a ReminderNavHandler built from the current state. A
                        // null onFirstReminderSet is replaced by an empty lambda, so the handler
                        // always receives a function.
                        onEvent(SetReminderEvents.SetReminder(ReminderNavHandler(state, context, onFirstReminderSet ?: {}, 1)))
                    }
                    // Called in the same click right after either event is sent, so closing the
                    // screen does not wait for the event's outcome.
                    onReminderSet(true)
                } else {
                    // Without the permission nothing is saved and the screen stays open, so the
                    // user has to tap again after granting.
                    permissionHelper.requestPermissions()
                }
            }
        )
    }
}

/**
 * The reminder form: the time (title), the repeat days, the habit and the note. Tapping the time
 * opens a time picker whose choice goes to onTextSelected as "h:mm AM|PM". When enabled is false
 * (notifications not allowed) a note with an Allow button asks for the permission.
 */
@Composable
@JvmName("SetAReminderScreenContent")
fun SetAReminderScreenContent(
    horizontalPadding: Dp,
    verticalPadding: Dp,
    state: SetReminderScreenState,
    itemSpacing: Dp,
    title: String,
    typography: Typography,
    onEvent: (SetReminderEvents) -> Unit,
    labels: Map<String, Int>,
    onTextSelected: (String) -> Unit,
    enabled: Boolean,
    permissionHelper: RuntimePermissionHelper,
) {
    // Needed to build the TimePickerDialog inside the click handler.
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = horizontalPadding, vertical = verticalPadding),
        verticalArrangement = Arrangement.spacedBy(itemSpacing)
    ) {
        // An empty title shows "--:--" until a time has been chosen.
        Text(
            text = title.ifEmpty { "--:--" },
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(LevelTheme.colors.surface)
                .clickable {
                    // The picker opens at the current hour and minute in 12-hour mode, because the
                    // last argument, false, turns off the 24-hour view.
                    val now = Calendar.getInstance()
                    // The chosen time is set on a Calendar for the current moment, so its date and
                    // seconds come from when the choice is made. For example, choosing 14:05 sets
                    // HOUR_OF_DAY to 14 and MINUTE to 5 before formatting.
                    TimePickerDialog(context, { _, hour, minute ->
                        val picked = Calendar.getInstance().apply {
                            set(Calendar.HOUR_OF_DAY, hour)
                            set(Calendar.MINUTE, minute)
                        }
                        onTextSelected(getFormattedReminderTime(picked))
                    }, now.get(Calendar.HOUR_OF_DAY), now.get(Calendar.MINUTE), false).show()
                }
                .padding(vertical = 20.dp),
            color = LevelTheme.colors.onSurface,
            textAlign = TextAlign.Center,
            style = typography.displayMedium
        )

        SetAReminderContent(itemSpacing, state, typography, labels, onEvent)

        ReminderOptions(state, onEvent, typography, reminderHabits)

        // The field is controlled: its text is always state.reminderDescription, and each edit
        // goes out as OnReminderDescriptionChange, so typed text appears only once the state is
        // updated.
        OutlinedTextField(
            value = state.reminderDescription,
            onValueChange = { onEvent(SetReminderEvents.OnReminderDescriptionChange(it)) },
            modifier = Modifier.fillMaxWidth(),
            label = { Text("Note") },
            maxLines = 3
        )

        if (!enabled) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(12.dp))
                    .background(LevelTheme.colors.surface)
                    .padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                Text(
                    text = "Allow notifications so your reminders can ring.",
                    color = LevelTheme.colors.onSurface,
                    style = typography.bodyMedium
                )
                // The button asks through the permission helper passed in, so the result reaches
                // whatever callbacks that helper was created with.
                LevelButton(text = "Allow", onClick = { permissionHelper.requestPermissions() })
            }
        }
    }
}

/**
 * The repeat-day choice: one round chip per day label, in the order of their stored numbers; a tap
 * toggles the day.
 */
@Composable
@JvmName("SetAReminderContent")
fun SetAReminderContent(
    itemSpacing: Dp,
    state: SetReminderScreenState,
    typography: Typography,
    labels: Map<String, Int>,
    onEvent: (SetReminderEvents) -> Unit,
) {
    // Half the form's item spacing separates the heading from the day chips.
    Column(verticalArrangement = Arrangement.spacedBy(itemSpacing / 2)) {
        Text(text = "Repeat", color = LevelTheme.colors.onSurface, style = typography.titleMedium)
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The chips follow the stored numbers, not the map's own order, so entries M=2 and
            // Su=1 give Su then M. A day counts as selected when its label, not its number, is in
            // selectedAlarmRepeatDays, and a tap sends that label.
            labels.entries.sortedBy { it.value }.forEach { (day, _) ->
                val selected = state.selectedAlarmRepeatDays.contains(day)
                // A selected day is filled with the brand colour and shows white text; the other
                // days use the surface colour.
                Box(
                    modifier = Modifier
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(if (selected) LevelBrand.primary else LevelTheme.colors.surface)
                        .clickable { onEvent(SetReminderEvents.OnAlarmRepeatDaySelected(day)) },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = day,
                        color = if (selected) Color.White else LevelTheme.colors.onSurface,
                        style = typography.labelLarge
                    )
                }
            }
        }
    }
}

/**
 * The habit choice: one row per habit, the selected one marked.
 */
@Composable
fun ReminderOptions(
    state: SetReminderScreenState,
    onEvent: (SetReminderEvents) -> Unit,
    typography: Typography,
    habits: List<String>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text(text = "Habit", color = LevelTheme.colors.onSurface, style = typography.titleMedium)
        // A habit is marked when it equals state.selectedHabit exactly, and a click sends
        // OnHabitSelected with the habit's text.
        habits.forEach { habit ->
            ReminderOptionRow(
                48.dp,
                habit,
                typography,
                state.selectedHabit == habit,
                { onEvent(SetReminderEvents.OnHabitSelected(it)) }
            )
        }
    }
}

/**
 * One selectable option of the given height; a click passes its text to onSelected.
 */
@Composable
@JvmName("ReminderOptionRow")
fun ReminderOptionRow(
    height: Dp,
    text: String,
    typography: Typography,
    isSelected: Boolean,
    onSelected: (String) -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 2.dp)
            .clip(RoundedCornerShape(12.dp))
            .border(1.dp, if (isSelected) LevelBrand.primary else LevelTheme.colors.border, RoundedCornerShape(12.dp))
            .clickable(onClick = remember(onSelected, text) { HabitSelectionAction(onSelected, text, 1) } as () -> Unit)
            .padding(horizontal = 16.dp)
            .height(height),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = text,
            modifier = Modifier.weight(1f),
            color = LevelTheme.colors.onSurface,
            style = typography.bodyLarge
        )
        if (isSelected) {
            // A 12 dp dot in the brand colour marks the selected row.
            Box(Modifier.size(12.dp).clip(CircleShape).background(LevelBrand.primary))
        }
    }
}
