/*
 * Holds the reminder screens' state in one StateFlow and changes it only through onEvent, which
 * dispatches on the SetReminderEvents type. Form fields (time, repeat days, habit, description)
 * are edited in memory, then read back when a reminder is set or edited and passed to
 * ReminderAlarmManager for storage and scheduling. FetchAllReminder must run first, because
 * toggling, editing and deleting by id search only the reminders and repeat days it has loaded.
 * Repeat days are stored as numbers and turned back into labels through dayToIndex, so both
 * directions depend on that one map.
 */
package level.game.feature_reminder.presentation

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import java.util.Calendar
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_reminder.domain.ReminderAlarmManager
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getFormattedReminderTime
import level.game.level_core.extensions.getRemainingTimeToast
import level.game.level_core.room.entities.ReminderAlarm

@HiltViewModel
class ReminderViewModel @Inject constructor(
    private val reminderAlarmManager: ReminderAlarmManager,
    private val eventHelper: EventHelper
) :
    ViewModel() {

    /**
     * The initial state is empty apart from the default habit "Meditation" and selectedAlarmToEdit
     * of -1. ResetData restores that same -1, and OnReminderEditClicked replaces it with a real
     * alarm id.
     */
    private val _state = MutableStateFlow(
        SetReminderScreenState(
            selectedTime = "",
            selectedAlarmRepeatDays = arrayListOf(),
            selectedHabit = "Meditation",
            reminderDescription = "",
            reminders = listOf(),
            alarmIdToRepeatDays = emptyMap(),
            remindersToDelete = listOf(),
            isDeleteStateActive = false,
            selectedAlarmToEdit = -1
        )
    )

    val state = _state.asStateFlow()

    /**
     * Keeps the collector started by FetchAllReminder, so a later fetch can cancel it and only one
     * collector writes reminders at a time.
     */
    private var fetchRemindersJob: Job? = null

    /**
     * Maps each day label to the number stored in the database. The numbers 1 to 7 match the
     * values of java.util.Calendar's SUNDAY to SATURDAY constants.
     */
    private val dayToIndex: SnapshotStateMap<String, Int> = SnapshotStateMap()

    /** The day labels and their stored numbers, for the screens' repeat-day choice. */
    val stateMap: Map<String, Int> get() = dayToIndex

    /**
     * Keys must stay distinct ("S" against "Su", "T" against "Th"), because the reverse lookup
     * during fetch returns the first label whose number matches.
     */
    init {
        dayToIndex["Su"] = 1
        dayToIndex["M"] = 2
        dayToIndex["T"] = 3
        dayToIndex["W"] = 4
        dayToIndex["Th"] = 5
        dayToIndex["F"] = 6
        dayToIndex["S"] = 7
    }

    fun onEvent(events: SetReminderEvents) {
        when (events) {
            is SetReminderEvents.OnReminderTimeSelected -> {
                _state.update {
                    it.copy(
                        selectedTime = events.reminderTime
                    )
                }
            }

            is SetReminderEvents.OnAlarmRepeatDaySelected -> {
                val repeatDay = events.alarmRepeatDays
                // Orders labels by their day number, so the selection always reads Sunday first.
                // For example, ["Su","W"] plus "M" becomes ["Su","M","W"].
                val sorter = compareBy<String> { dayToIndex[it] }

                // Toggles the day: it is removed if present and added only if absent, so the list
                // never holds duplicates.
                if (_state.value.selectedAlarmRepeatDays.contains(repeatDay)) {
                    _state.update {
                        it.copy(
                            selectedAlarmRepeatDays = (it.selectedAlarmRepeatDays - repeatDay).sortedWith(sorter)
                        )
                    }
                } else {
                    _state.update {
                        it.copy(
                            selectedAlarmRepeatDays = (it.selectedAlarmRepeatDays + repeatDay).sortedWith(sorter)
                        )
                    }
                }

            }

            is SetReminderEvents.OnHabitSelected -> {
                _state.update {
                    it.copy(
                        selectedHabit = events.habit
                    )
                }
            }

            is SetReminderEvents.OnReminderDescriptionChange -> {
                _state.update {
                    it.copy(
                        reminderDescription = events.description
                    )
                }
            }

            is SetReminderEvents.SetReminder -> {
                // The calendar is taken from selectedTime when the event arrives. The coroutine
                // below reads description, habit and repeat days from _state only when it runs.
                val calendar =
                    reminderAlarmManager.convertSelectedTimeToCalendar(_state.value.selectedTime)

                val onAlarmSet = events.onAlarmSet

                viewModelScope.launch {

                    // Calendar.HOUR is the 12-hour field (0 to 11, with noon as 0), paired with
                    // the amOrPm string, and MONTH is zero-based. For example, 14:30 stores
                    // alarmHours 2, alarmMinute 30 and "PM".
                    val reminderAlarm = ReminderAlarm(
                        alarmMessage = _state.value.reminderDescription,
                        isAlarmActive = 1,
                        alarmDate = calendar.get(Calendar.DATE),
                        alarmMonth = calendar.get(Calendar.MONTH),
                        alarmYear = calendar.get(Calendar.YEAR),
                        alarmHours = calendar.get(Calendar.HOUR),
                        alarmMinute = calendar.get(Calendar.MINUTE),
                        alarmLabel = _state.value.selectedHabit,
                        amOrPm = if (calendar.get(Calendar.AM_PM) == Calendar.AM) "AM" else "PM"
                    )

                    //call DB operation
                    reminderAlarmManager.saveAlarmIntoDatabase(reminderAlarm)


                    // The repeat days are stored before the alarm is set, which reads them.
                    async {
                        // Saves one row per selected day, keyed by the alarm's hour and minute
                        // rather than an alarm id. Awaiting the block keeps these writes ahead of
                        // setAlarmAtExactTime.
                        if (_state.value.selectedAlarmRepeatDays.isNotEmpty()) {
                            _state.value.selectedAlarmRepeatDays.map { repeatDay ->
                                saveRepeatDaysIntoDatabase(
                                    reminderAlarm.alarmHours,
                                    reminderAlarm.alarmMinute,
                                    repeatDay
                                )
                            }
                        }
                    }.await()


                    //set alarm
                    reminderAlarmManager.setAlarmAtExactTime(calendar)

                    //get remaining time toast
                    val remainingTime = calendar.timeInMillis - Calendar.getInstance().timeInMillis
                    // The delay in milliseconds from now until the alarm is turned into text,
                    // which the caller receives through onAlarmSet.
                    val remainingTimeToast = getRemainingTimeToast(remainingTime)
                    onAlarmSet(remainingTimeToast)
                }

            }

            is SetReminderEvents.FetchAllReminder -> {
                // Cancelling first stops the earlier collector from writing stale lists after the
                // new one starts.
                fetchRemindersJob?.cancel()
                fetchRemindersJob = viewModelScope.launch {

                    // collect keeps running for every emission; a new FetchAllReminder cancels the
                    // previous collector. Each emission replaces reminders, then reads one snapshot
                    // of repeat days per alarm.
                    reminderAlarmManager.getAllAlarms().collect { list ->

                        _state.update { it.copy(reminders = list) }

                        // first() takes a single snapshot of each alarm's repeat days. Later
                        // changes to repeat days alone show up only when getAllAlarms emits again.
                        list.forEach { alarm ->
                            val repeatDays =
                                reminderAlarmManager.getRepeatDaysForId(alarm.alarmId).first()

                            // Each update copies the current map and adds or replaces one entry.
                            // Entries for alarms that have left the list are not removed.
                            _state.update { currentState ->
                                val updatedRepeatDays =
                                    currentState.alarmIdToRepeatDays.toMutableMap()
                                // Numbers are turned back into labels by searching the entries,
                                // and a number outside 1 to 7 becomes "". For example, repeatCount
                                // 4 gives "W".
                                updatedRepeatDays[alarm.alarmId] = repeatDays.map { repeatDay ->
                                    dayToIndex.entries.find { it.value == repeatDay.repeatCount }?.key
                                        ?: ""
                                }
                                currentState.copy(
                                    alarmIdToRepeatDays = updatedRepeatDays
                                )
                            }
                        }
                    }

                }
            }

            is SetReminderEvents.OnReminderStatusToggled -> {
                viewModelScope.launch {
                    // Only alarms already in the fetched reminders list can be toggled. An unknown
                    // id ends the coroutine without any change.
                    val alarm = _state.value.reminders.find { it.alarmId == events.reminderId }
                        ?: return@launch
                    val updatedAlarm = alarm.copy(isAlarmActive = if (events.isActive) 1 else 0)
                    reminderAlarmManager.toggleReminderStatus(updatedAlarm)

                    // Updates the local list straight away so the switch reflects the change
                    // before the collector emits again.
                    _state.update {
                        it.copy(
                            reminders = it.reminders.map { reminder ->
                                if (reminder.alarmId == events.reminderId) {
                                    reminder.copy(isAlarmActive = if (events.isActive) 1 else 0)
                                } else {
                                    reminder
                                }
                            }
                        )
                    }

                    // When an alarm is turned on, its time is rebuilt as "h:m AM" text with
                    // unpadded numbers, such as "7:5 PM". This is used only to work out the
                    // remaining-time text for the caller.
                    if (updatedAlarm.isAlarmActive == 1) {
                        val selectedTime =
                            "${updatedAlarm.alarmHours}:${updatedAlarm.alarmMinute} ${updatedAlarm.amOrPm}"
                        val calendar = reminderAlarmManager.convertSelectedTimeToCalendar(selectedTime)

                        //get remaining time toast
                        val remainingTime =
                            calendar.timeInMillis - Calendar.getInstance().timeInMillis
                        val remainingTimeToast = getRemainingTimeToast(remainingTime)
                        events.onAlarmSet(remainingTimeToast)
                    }
                }
            }

            is SetReminderEvents.ToggleDeleteState -> {
                _state.update {
                    it.copy(
                        isDeleteStateActive = !it.isDeleteStateActive
                    )
                }

                // Leaving delete mode clears the selection, so reopening it starts empty.
                if (!_state.value.isDeleteStateActive) {
                    _state.update {
                        it.copy(
                            remindersToDelete = listOf()
                        )
                    }
                }

            }

            is SetReminderEvents.AddOrRemoveReminderFromDeleteList -> {
                // Membership uses ReminderAlarm equality, so the same reminder selected twice is
                // removed rather than duplicated.
                if (_state.value.remindersToDelete.contains(events.reminder)) {
                    _state.update {
                        it.copy(
                            remindersToDelete = it.remindersToDelete - events.reminder
                        )
                    }
                } else {
                    _state.update {
                        it.copy(
                            remindersToDelete = it.remindersToDelete + events.reminder
                        )
                    }
                }

            }

            is SetReminderEvents.DeleteSelectedReminders -> {
                // The analytics event is logged before the deletions start.
                eventHelper.buttonClickedEvent("Delete Reminder", "Reminder Lists")
                viewModelScope.launch {
                    // Deletes each selected alarm in turn, then clears the selection and leaves
                    // delete mode. The visible list shrinks only when the collector emits.
                    _state.value.remindersToDelete.map {
                        reminderAlarmManager.deleteAlarm(it)
                    }

                    //clear delete selection
                    _state.update {
                        it.copy(
                            remindersToDelete = listOf(),
                            isDeleteStateActive = false
                        )
                    }
                }
            }

            // Prefills the form with the current time in the same text format that
            // convertSelectedTimeToCalendar reads.
            SetReminderEvents.SetDefaultTime -> {
                viewModelScope.launch {
                    _state.update {
                        it.copy(
                            selectedTime = getFormattedReminderTime(Calendar.getInstance())
                        )
                    }
                }
            }

            is SetReminderEvents.DeleteReminder -> {
                // Deletes by id among the fetched reminders and does nothing if the id is absent.
                viewModelScope.launch {
                    val alarm = _state.value.reminders.find { it.alarmId == events.reminderId }
                    if (alarm != null) {
                        reminderAlarmManager.deleteAlarm(alarm)
                    }
                }
            }

            // Resets only the form fields. Reminders, repeat-day labels and delete mode are kept.
            SetReminderEvents.ResetData -> {
                _state.update {
                    it.copy(
                        selectedTime = getFormattedReminderTime(Calendar.getInstance()),
                        selectedAlarmRepeatDays = listOf(),
                        selectedHabit = "Meditation",
                        reminderDescription = "",
                        selectedAlarmToEdit = -1
                    )
                }
            }

            is SetReminderEvents.OnReminderEditClicked -> {
                // Returns from onEvent when the id is unknown. Otherwise it loads the alarm into
                // the form fields that OnReminderEdited later reads back.
                val alarm =
                    _state.value.reminders.find { it.alarmId == events.reminderId } ?: return
                _state.update {
                    it.copy(
                        selectedTime = "${alarm.alarmHours}:${alarm.alarmMinute} ${alarm.amOrPm}",
                        selectedAlarmRepeatDays = _state.value.alarmIdToRepeatDays[alarm.alarmId]
                            ?: listOf(),
                        selectedHabit = alarm.alarmLabel,
                        reminderDescription = alarm.alarmMessage,
                        selectedAlarmToEdit = alarm.alarmId
                    )
                }
            }

            is SetReminderEvents.OnReminderEdited -> {
                viewModelScope.launch {
                    // The alarm is turned off before the lookup, so this happens even when the id
                    // is missing from reminders.
                    reminderAlarmManager.turnOffAlarm(events.alarmId)
                    val oldReminder = _state.value.reminders.find { it.alarmId == events.alarmId } ?: return@launch

                    //update alarm
                    val updatedAlarm = oldReminder.copy(
                        alarmMessage = _state.value.reminderDescription,
                        alarmLabel = _state.value.selectedHabit,
                        alarmHours = _state.value.selectedTime.split(":").getOrNull(0)?.toIntOrNull()?.rem(12) ?: 0,
                        alarmMinute = _state.value.selectedTime.split(":").getOrNull(1)?.split(" ")?.getOrNull(0)?.toIntOrNull() ?: 0,
                        amOrPm = _state.value.selectedTime.split(" ").getOrNull(1) ?: "AM",
                        isAlarmActive = 1
                    )
                    reminderAlarmManager.updateAlarm(updatedAlarm)

                    //update repeat days, before the alarm that reads them is set
                    if (_state.value.alarmIdToRepeatDays[events.alarmId] != _state.value.selectedAlarmRepeatDays) {
                        // Awaiting the rewrite makes the stored days current before
                        // setAlarmAtExactTime runs.
                        async {
                            val repeatDays = _state.value.selectedAlarmRepeatDays
                            updateRepeatDaysInDatabase(events.alarmId, repeatDays)
                        }.await()
                    }

                    //reset alarm time
                    val calendar =
                        reminderAlarmManager.convertSelectedTimeToCalendar(_state.value.selectedTime)
                    reminderAlarmManager.setAlarmAtExactTime(calendar)

                    val remainingTime =
                        calendar.timeInMillis - Calendar.getInstance().timeInMillis
                    val remainingTimeToast = getRemainingTimeToast(remainingTime)

                    // The callback runs on the main thread in a new scope that is not tied to
                    // viewModelScope, so clearing the ViewModel does not cancel it.
                    CoroutineScope(Dispatchers.Main).launch {
                        events.onAlarmEdited(remainingTimeToast)
                    }


                }
            }

        }
    }

    /**
     * Converts a label to its number, with 0 for an unknown label, and stores it against the
     * alarm's hour and minute.
     */
    private suspend fun saveRepeatDaysIntoDatabase(
        hour: Int,
        minute: Int,
        day: String
    ) {
        val repeatCount = dayToIndex[day] ?: 0

        reminderAlarmManager.saveRepeatDayIntoDatabase(hour, minute, repeatCount)

    }

    /**
     * Deletes every stored day for the alarm and then inserts each label's number, so the stored
     * set ends up equal to repeatDays. An empty list leaves no days at all.
     */
    private suspend fun updateRepeatDaysInDatabase(alarmId: Int, repeatDays: List<String>) {
        reminderAlarmManager.deleteRepeatDaysForId(alarmId)
        repeatDays.map { day ->
            val repeatCount = dayToIndex[day] ?: 0

            reminderAlarmManager.updateRepeatDaysForId(alarmId, repeatCount)
        }
    }
}
