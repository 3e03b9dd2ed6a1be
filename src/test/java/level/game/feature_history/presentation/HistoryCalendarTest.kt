/*
 * Drives HistoryViewModel for seed-user-1 against a store holding two completions today,
 * activities 101 and 301, and one streak freeze on another day of this month. It checks the
 * month's calendar marks, history entries, freeze dates, categories and displayed items, and that
 * selecting the frozen day shows nothing. It also checks that selectMonth reloads both for an
 * earlier month and for the same month a year before that. No load event is sent: the first wait
 * relies on the view model starting its load once it is built.
 */
package level.game.feature_history.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Files
import java.nio.file.Path
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.data.UserDataRepository
import level.game.level_local_preferences.di.DataStoreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HistoryCalendarTest {
    private val today = LocalDate.now()
    // Another day of this month: yesterday, or tomorrow on the 1st.
    private val frozen = if (today.dayOfMonth > 1) today.minusDays(1) else today.plusDays(1)
    private val store: Path = Files.createTempFile("history", ".json").also {
        // Each completion is stamped today at 07:00 UTC with the given activity id and type.
        fun done(id: Int, type: Int) = """{"method":"POST","path":"/v1/user/activity/completed","claims":{"user_id":"seed-user-1","activity_id":"$id","activity_type":"$type","completed_at":"${today}T07:00:00.000Z"}}"""
        Files.writeString(it, """{"received":[${done(101, 2)},${done(301, 4)}],"streak_freezes":{"seed-user-1":["$frozen"]}}""")
    }
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), store)

    @After
    fun stop() {
        backend.stop()
        Files.deleteIfExists(store)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theMonthShowsCompletedAndFrozenDaysAndTodaysActivities() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val history = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[HistoryViewModel::class.java]
        waitFor { history.screenStateFlow.value.historyItems.isNotEmpty() && !history.screenStateFlow.value.isLoading }

        var state = history.screenStateFlow.value
        // The frozen day marks the calendar but is no history entry.
        assertEquals(setOf(today, frozen), state.calendarSelectedDates)
        // Both completions fall on today, yet there is one history entry, and the displayed items
        // list both activities.
        assertEquals(1, state.historyItems.size)
        // The freeze comes back as a midnight UTC timestamp of the frozen day.
        assertEquals(listOf("${frozen}T00:00:00.000Z"), state.freezeDates)
        assertEquals(listOf("Meditation", "Breathwork"), state.categories)
        assertEquals(listOf(101, 301), state.currentDisplayedItems.map { it.id })

        history.onDateSelected(frozen)
        // The frozen day has no completion. It is read without waiting, so the selection is
        // expected to update the state synchronously.
        assertTrue(history.screenStateFlow.value.currentDisplayedItems.isEmpty())

        // Another month loads that month's history: nothing was done then.
        val earlier = today.minusMonths(1)
        history.selectMonth(earlier.monthValue, earlier.year, emptySet())
        // The wait needs both an empty history and loading finished, so this month's list, still
        // present before the reload, cannot satisfy it.
        waitFor { history.screenStateFlow.value.historyItems.isEmpty() && !history.screenStateFlow.value.isLoading }
        state = history.screenStateFlow.value
        assertEquals(earlier.monthValue, state.selectedDate.monthValue)
        assertTrue(state.historyItems.isEmpty() && state.calendarSelectedDates.isEmpty())

        // The same month a year earlier loads that year.
        history.selectMonth(earlier.monthValue, earlier.year - 1, emptySet())
        // Only the end of loading is awaited, because the contents of that year-earlier month are
        // not checked.
        waitFor { !history.screenStateFlow.value.isLoading }
        assertEquals(earlier.year - 1, history.screenStateFlow.value.selectedDate.year)
    }
}
