/*
 * Drives HomeViewModel directly against a BackendStandIn on port 8585 that serves the shared seed
 * and a store holding two consecutive practice days, 22 and 21 days back. The test checks that
 * isChurnedUser flags the user with a streak of 2. It then checks that, once churnedUserSeen has
 * been stored, a second check leaves the flag false. Every wait idles the main looper in 20 ms
 * steps, and all the waits share one 20-second deadline.
 */
package level.game.ui

import android.os.Looper
import android.provider.Settings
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
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.UserDataRepository
import level.game.level_local_preferences.di.DataStoreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChurnedUserTest {
    // Two days in a row of practice, the last of them three weeks ago (the seed's churn_days is 7).
    private val store: Path = Files.createTempFile("churn", ".json").also { file ->
        fun done(daysAgo: Long) = """{"method":"POST","path":"/v1/user/activity/completed","claims":{"user_id":"seed-user-1","activity_id":"101","activity_type":"2","completed_at":"${LocalDate.now().minusDays(daysAgo)}T07:00:00.000Z"}}"""
        // With done(22) then done(21), the run is two days long and ends three weeks ago, which is
        // the churnedStreak of 2 that the assertion expects.
        Files.writeString(file, """{"received":[${done(22)},${done(21)}]}""")
    }
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), store)

    @After
    fun stop() {
        backend.stop()
        Files.deleteIfExists(store)
    }

    /**
     * Each round runs the main looper's pending tasks and then sleeps 20 ms, so that background
     * work can post its results before the next round.
     */
    private fun idle(times: Int) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    @Test
    fun aLapsedUserIsFlaggedWithTheLastRunOfDaysUntilTheChurnedScreenIsSeen() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        // The home view model's launch tracking reads the device id (always set on a device).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        // The stored user becomes seed-user-1 with its seed session, so the view model's requests
        // are made for the seed user.
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        // The activity serves only as the ViewModelStoreOwner for HomeViewModel.
        val home = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[HomeViewModel::class.java]

        home.isChurnedUser()
        // This deadline is not reset, so both loops below share the same 20 seconds.
        val end = System.currentTimeMillis() + 20_000
        while (!home.screenStateFlow.value.isChurnedUser && System.currentTimeMillis() < end) idle(1)
        // Comparing a pair reports both the flag and the streak when it fails.
        assertEquals(true to 2, home.screenStateFlow.value.let { it.isChurnedUser to it.churnedStreak })

        // Once seen, the screen is not offered again: the check no longer asks the server.
        home.churnedUserSeen()
        // A fresh DataPreferencesManager reads the stored flag, so the second check starts only
        // after the write has landed.
        while (!DataPreferencesManager(app).isChurnedScreenSeen && System.currentTimeMillis() < end) idle(1)
        home.isChurnedUser()
        // A fixed 50 rounds is used because there is no change to wait for: the flag is expected
        // to stay false.
        idle(50)
        assertEquals(false, home.screenStateFlow.value.isChurnedUser)
    }
}
