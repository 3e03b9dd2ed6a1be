package level.game.ui

import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.event.HomeScreenEvents
import level.game.feature_profile.events.ProfileEvents
import level.game.feature_profile.presentation.ProfileViewModel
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
class EditGoalsTest {
    /**
     * Null is passed where the churn tests pass a store file of recorded requests.
     */
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    /**
     * On timeout this returns without failing; the assertions that follow then report what was not
     * reached.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The stored user is switched to seed-user-1 before the activity exists, so the view model is
     * created already signed in.
     */
    private fun viewModel(): HomeViewModel {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        return ViewModelProvider(activity)[HomeViewModel::class.java]
    }

    @Test
    fun aNewGoalGoesFirstInTheUsersGoalsHereAndOnTheServer() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        // The home view model's launch tracking reads the device id (always set on a device).
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val preferences = DataPreferencesManager(app)
        // The entry abc is the unreadable one that the save must cope with.
        preferences.userGoals = "2,abc,3"
        // A fresh DataPreferencesManager reads from the store, so this waits until the write is
        // visible there.
        waitFor { DataPreferencesManager(app).userGoals == "2,abc,3" }
        val vm = viewModel()
        // The save reads the app's own instance, whose cached goals follow the store in the background.
        waitFor { vm.dataPreferencesManager.userGoals == "2,abc,3" }
        vm.onOldUserOnboardingEvents(HomeScreenEvents.LoadTagsAndQuestion)
        waitFor { vm.uiState.value.journeyGoals != null }
        // The titles are the seed's goals, in the order the view model loads them.
        assertEquals(listOf("Sleep better", "Reduce stress", "Focus"), vm.uiState.value.journeyGoals?.data?.map { it.title })

        // The chosen goal leads; an unreadable entry counts as goal 1 and repeats go.
        var done = false
        // Worked example: from 2,abc,3 with goal 3 chosen, 3 goes first, then 2, then abc as 1,
        // and the second 3 is dropped, giving 3,2,1.
        vm.onOldUserOnboardingEvents(HomeScreenEvents.SaveNewGoals(goalId = 3, subGoalId = 1) { done = true })
        // The stores are written in the background: wait for the write as well as the callback.
        waitFor { done && DataPreferencesManager(app).run { userGoals == "3,2,1" && userSubGoal == 1 } }
        assertEquals("3,2,1", DataPreferencesManager(app).userGoals)
        assertEquals(1, DataPreferencesManager(app).userSubGoal)

        val profile = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[ProfileViewModel::class.java]
        profile.onEvent(ProfileEvents.LoadProfileData)
        waitFor { profile.readOnlyState.value.userDetails?.userData != null }
        assertEquals("3,2,1", profile.readOnlyState.value.userDetails?.userData?.goal)
    }
}
