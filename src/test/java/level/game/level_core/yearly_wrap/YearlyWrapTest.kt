/*
 * Checks YearlyWrapViewModel against a BackendStandIn whose store already logs two completions
 * dated today, one of type 2 and one of type 4. The test loads the wrap and polls uiState until a
 * response arrives. It then checks the year, the page ids and the activity summary page before
 * clearing the data. Each done() entry has the shape of a recorded completion request, and the
 * wrap counts these entries as this year's activities.
 */
package level.game.level_core.yearly_wrap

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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class YearlyWrapTest {
    // A meditation and a breathwork session done this year.
    private val store: Path = Files.createTempFile("wrap", ".json").also { file ->
        fun done(id: Int, type: Int) = """{"method":"POST","path":"/v1/user/activity/completed","claims":{"user_id":"seed-user-1","activity_id":"$id","activity_type":"$type","completed_at":"${LocalDate.now()}T07:00:00.000Z"}}"""
        // Only a received list is written, so the user seed-user-1 comes from seed.json. Using
        // today's date for completed_at keeps both completions inside the current year.
        Files.writeString(file, """{"received":[${done(101, 2)},${done(301, 4)}]}""")
    }
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), store)

    @After
    fun stop() {
        backend.stop()
        Files.deleteIfExists(store)
    }

    @Test
    fun theWrapSumsUpThisYearsActivitiesAndIsClearedOnLeaving() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val wrap = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[YearlyWrapViewModel::class.java]

        wrap.getYearlyWrapData()
        val end = System.currentTimeMillis() + 20_000
        // Polls for up to 20 seconds while idling the main looper so that the loaded state is
        // published. On timeout the response stays null and the !! below fails.
        while (wrap.uiState.value.yearlyWrapResponse == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val response = wrap.uiState.value.yearlyWrapResponse!!
        assertTrue(response.toShow)
        assertEquals(LocalDate.now().year.toString(), response.year)
        assertEquals(listOf(0, 1, 2, 3, 4, 15), response.pages.map { it.id })
        // pages[2] is the page with id 2, which holds a single summary entry for this data.
        val summary = response.pages[2].data.single()
        assertEquals(2, summary.activityDone)
        // Two activities of different types give one entry per type, each with a count of 1, in
        // the order shown.
        assertEquals(listOf("Meditation" to 1, "Breathwork" to 1), summary.activities.map { it.title to it.count })

        wrap.clearData()
        // One looper pass is enough for clearData to publish the null response.
        shadowOf(Looper.getMainLooper()).idle()
        assertNull(wrap.uiState.value.yearlyWrapResponse)
    }
}
