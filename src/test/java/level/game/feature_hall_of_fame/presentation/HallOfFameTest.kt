/*
 * Checks HallOfFameViewModel against a BackendStandIn seeded from the shared file plus a temporary
 * store. The store adds user friend-2 with eight daily completions and one earlier applause. The
 * test loads the bands, the detailed list of one band and of bounds that match no band, and then
 * friend-2's profile. It applauds friend-2 and reads the applause back from a second view model.
 * The store file is created with the test instance before the backend starts, and both are removed
 * after each test.
 */
package level.game.feature_hall_of_fame.presentation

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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class HallOfFameTest {
    // Another user who has done something on each of the last eight days, applauded once already.
    private val store: Path = Files.createTempFile("hall", ".json").also { file ->
        val days = (0L..7L).joinToString(",") {
            """{"method":"POST","path":"/v1/user/activity/completed","claims":{"user_id":"friend-2","activity_id":"101","activity_type":"2","xp":"10","completed_at":"${LocalDate.now().minusDays(it)}T07:00:00.000Z"}}"""
        }
        // friend-3's applause makes friend-2's count start at 1, so after seed-user-1 applauds it
        // is 2.
        Files.writeString(file, """{"users":{"friend-2":{"uuid":"friend-2","name":"Asha","user_streak":"8"}},"applause":{"friend-2":["friend-3"]},"received":[$days]}""")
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
    fun usersAreGroupedByStreakBandAndCanBeApplauded() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val hall = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[HallOfFameViewModel::class.java]
        val state = hall.hallOfFameStateFlow

        hall.onEvents(HallOfFameEvents.LoadData(app))
        waitFor { state.value.data.isNotEmpty() && !state.value.isLoading }
        // Bands are keyed by (low, high) day pairs in this order. A streak of 8 lies between 7 and
        // 29, so friend-2 is that band's only member, with the badge Silver.
        assertEquals(listOf(30 to 100000, 7 to 29, 1 to 6), state.value.data.keys.toList())
        val silver = state.value.data.getValue(7 to 29).single()
        assertEquals("friend-2" to "Silver", silver.uuid to silver.badge)
        assertEquals(8, silver.userStreak)

        hall.onEvents(HallOfFameEvents.LoadListData(7 to 29))
        waitFor { state.value.currentDetailedList.isNotEmpty() }
        // The detailed list is keyed by the same pair that was requested.
        assertEquals(listOf("Asha"), state.value.currentDetailedList.getValue(7 to 29).map { it.name })
        // Bounds that are no band clear the detailed list.
        hall.onEvents(HallOfFameEvents.LoadListData(2 to 3))
        waitFor { state.value.currentDetailedList.isEmpty() }
        assertTrue(state.value.currentDetailedList.isEmpty())

        hall.onEvents(HallOfFameEvents.LoadProfileData("friend-2", app))
        // The applause status loads beside the profile; its count tells that it has landed.
        waitFor { state.value.userDetails != null && state.value.usersAppreciationCount == 1 }
        assertEquals("Asha", state.value.userDetails?.userData?.name)
        // One activity for each of the eight completions written to the store.
        assertEquals(8, state.value.userDetails?.totalActivities)
        assertFalse(state.value.isUserAppreciatedByCurrentUser)

        hall.onEvents(HallOfFameEvents.AppreciateUser("friend-2", app))
        waitFor { state.value.isUserAppreciatedByCurrentUser }
        // Read once the applauded flag is set, so the count has already gone from 1 to 2.
        assertEquals(2, state.value.usersAppreciationCount)
        // Read back by a new view model, which starts at no applause: its status shows once the server's answer lands.
        val again = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[HallOfFameViewModel::class.java]
        again.onEvents(HallOfFameEvents.LoadProfileData("friend-2", app))
        waitFor { again.hallOfFameStateFlow.value.usersAppreciationCount == 2 }
        // This view model never applauded, so the flag can only come from the server's answer.
        assertTrue(again.hallOfFameStateFlow.value.isUserAppreciatedByCurrentUser)
        assertEquals(2, again.hallOfFameStateFlow.value.usersAppreciationCount)
    }
}
