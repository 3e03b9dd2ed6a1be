/*
 * Runs the league, insights, streak-freeze and history flows against BackendStandIn. The backend
 * is seeded with three completions dated today, and the user was out of any league last week.
 * PerformanceViewModel loads league data, then insights, then three freezes. HistoryViewModel must
 * then show the frozen days. Both weekly comparison charts are finally composed from the loaded
 * insights, and their labels' positions are compared. The preference flags written in the
 * background are awaited before they are asserted.
 */
package level.game.feature_performance.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import java.time.LocalDate
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_history.presentation.HistoryViewModel
import level.game.feature_performance.events.PerformanceEvents
import level.game.feature_profile.presentation.weeklyComparisonChart
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.UserDataRepository
import level.game.level_local_preferences.di.DataStoreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InsightsLeagueTest {
    // Three meditations done today: enough to enter this week's league (the seed asks for three).
    private val store: Path = Files.createTempFile("insights", ".json").also { file ->
        val done = (1..3).joinToString(",") {
            """{"method":"POST","path":"/v1/user/activity/completed","claims":{"user_id":"seed-user-1","activity_id":"101","activity_type":"2","xp":"10","completed_at":"${LocalDate.now()}T07:0$it:00.000Z"}}"""
        }
        // Wrapped as the received list, handed to the backend as its third argument.
        Files.writeString(file, """{"received":[$done]}""")
    }
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), store)

    @After
    fun stop() {
        backend.stop()
        // The temp file is removed after the backend is stopped.
        Files.deleteIfExists(store)
    }

    /**
     * Polls for up to 20 seconds, idling the main looper every 20 ms. It returns quietly on
     * timeout, and the assertions report it.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aUserWhoEntersTheLeagueIsRankedAndFreezesStopAtTheAllowance() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1", name = "Sample User")) }
        // Last week this user was out of any league.
        val preferences = DataPreferencesManager(app)
        // Set before the view model is created, so its first read sees the flag.
        preferences.isOutOfLeague = true
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        val insights = ViewModelProvider(activity)[PerformanceViewModel::class.java]
        val state = insights.stateFlow
        // The flag is stored in the background; the view model reads it through the app's own preferences.
        waitFor { state.value.userId == "seed-user-1" && insights.dataPreferencesManager.isOutOfLeague }

        insights.onEvent(PerformanceEvents.LoadLeagueData)
        waitFor { state.value.leagueData != null && !state.value.loading }
        // Ravi (40 XP) leads, then this user (30 XP): rank 2 of 4, inside the two promotion places.
        assertEquals(2, state.value.leagueData?.currentRank)
        // lastRank matches the current rank after this load.
        assertEquals(2, state.value.lastRank)
        assertFalse(state.value.isOutOfLeague)
        // Coming back from out of the league sets both the entered flag and the dialog flag.
        assertTrue(state.value.enteredLeague && state.value.shouldShowLeagueDialog)
        // The league's standing is then kept in the preferences.
        waitFor { preferences.lastLeagueStatus == "Promotion" && !preferences.isOutOfLeague }
        assertEquals("Promotion", preferences.lastLeagueStatus)
        assertFalse(preferences.isOutOfLeague)

        insights.onEvent(PerformanceEvents.LoadInsights)
        waitFor { state.value.insightsData.xpThisWeek > 0 }
        // Three completions of 10 XP each give 30.
        assertEquals(30, state.value.insightsData.xpThisWeek)
        // All three completions have activity_type 2, reported as Meditation with count 3.
        assertEquals("Meditation" to 3, state.value.insightsData.mostlyDoneActivityType to state.value.insightsData.mostlyDoneCount)

        // Two freezes are allowed; the third is refused and nothing reloads.
        var reloads = 0
        // For days ago 1 and 2, the wait needs reloads to reach 1 and then 2. For day 3, minOf(3,
        // 2) = 2, so only the loading flag is awaited, because a refused freeze never calls the
        // callback.
        for (daysAgo in 1L..3L) {
            insights.onEvent(PerformanceEvents.FreezeStreak(LocalDate.now().minusDays(daysAgo)) { reloads++ })
            waitFor { !state.value.loading && reloads >= minOf(daysAgo, 2L) }
            // About 200 ms of extra idling lets a late reload show up before the count is checked.
            repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        }
        assertEquals(2, reloads)
        assertFalse(state.value.loading)

        // The two frozen days are then shown in the history calendar.
        val history = ViewModelProvider(activity)[HistoryViewModel::class.java]
        // A fresh HistoryViewModel; its first load must finish before months are selected.
        waitFor { history.screenStateFlow.value.historyItems.isNotEmpty() && !history.screenStateFlow.value.isLoading }
        for (day in listOf(LocalDate.now().minusDays(1), LocalDate.now().minusDays(2))) {
            history.selectMonth(day.monthValue, day.year, emptySet())
            // freezeDates holds midnight-UTC strings, and calendarSelectedDates holds LocalDate
            // values; both must contain the day.
            val shown = { history.screenStateFlow.value.let { "${day}T00:00:00.000Z" in it.freezeDates && day in it.calendarSelectedDates } }
            waitFor(shown)
            assertTrue(shown())
        }

        // The weekly comparison (the Insights tab's and the profile's) names each bar by its own week.
        val week = state.value.insightsData
        // A bare activity, set up fully, so each chart can be composed by itself.
        val screen = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Both chart functions get the same three arguments from the loaded insights.
        val charts = listOf<@Composable () -> Unit>(
            { WeeklyComparisonChart(week.xpThisWeek, week.xpLastWeek, week.percentChange) },
            { weeklyComparisonChart(week.xpThisWeek, week.xpLastWeek, week.percentChange) }
        )
        for (chart in charts) {
            screen.setContent { chart() }
            // Advances the main looper by a second of clock so composition and layout run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
            val nodes = mutableListOf<SemanticsNode>()
            fun walk(node: SemanticsNode) { nodes += node; node.children.forEach(::walk) }
            // Walks the views down to each Compose root and reads its unmerged semantics tree, so
            // every Text node is listed separately.
            fun collect(view: View) {
                if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
                else if (view is ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
            }
            collect(screen.window.decorView)
            // Horizontal centre of the first node whose joined text equals the given string.
            val x = { text: String -> nodes.first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } == text }.boundsInRoot.center.x }
            // The week labels must be ordered like their XP labels. If the 30 XP value sits left
            // of last week's, "This Week" must sit left of "Last Week".
            assertEquals(x("${week.xpThisWeek}\nXP") < x("${week.xpLastWeek}\nXP"), x("This Week") < x("Last Week"))
        }
    }
}
