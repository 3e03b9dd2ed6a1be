package level.game.feature_streak_recovery.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Files
import java.nio.file.Path
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_post_activity.presentation.PostActivityViewModel
import level.game.feature_reminder.presentation.ReminderAlarmActivity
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
class StreakRecoveryTest {
    // The first seed meditation is already done today.
    private val store: Path = Files.createTempFile("recovery", ".json").also {
        // completed_at uses LocalDate.now(), so the seeded completion always falls on the day the
        // test runs.
        Files.writeString(it, """{"received":[{"method":"POST","path":"/v1/user/activity/completed","claims":{"user_id":"seed-user-1","activity_id":"101","activity_type":"2","completed_at":"${LocalDate.now()}T07:00:00.000Z"}}]}""")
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
    fun theRecoveryOffersAnUndoneActivityAndAsksToRestoreYesterday() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val recovery = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[RecoveryViewModel::class.java]

        recovery.getAllData()
        // An id of 0 means no offer has arrived yet; waiting for isLoading to clear as well means
        // the counts below come from the finished load.
        waitFor { recovery.state.value.recoveryActivity.id != 0 && !recovery.state.value.isLoading }
        assertEquals(102, recovery.state.value.recoveryActivity.id)
        // Compared as one pair so a failure shows both counts.
        assertEquals(1 to 1, recovery.state.value.totalActivities to recovery.state.value.completedActivities)

        recovery.onEvent(RecoveryEvents.RecoverStreak)
        waitFor { Files.readString(store).contains("date_for_restoration") && !recovery.state.value.isLoading }
        assertFalse(recovery.state.value.isLoading)
        // The request carries yesterday as day/month/four-digit year, unlike the ISO date in the
        // seeded record.
        val yesterday = LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("dd/MM/yyyy"))
        val sent = Files.readString(store)
        // The offered activity's id, 102, is sent under the activity_type key.
        assertTrue(sent.contains("\"activity_type\":102") && sent.contains("\"date_for_restoration\":\"$yesterday\""))

        // The restored day joins today's activity: the streak the app reads next is two days.
        val after = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[PostActivityViewModel::class.java]
        after.getStreakData()
        // The streak is loaded in the background, so the check waits for it to reach 2.
        waitFor { after.state.value.streakDays == 2 }
        assertEquals(2, after.state.value.streakDays)
    }
}
