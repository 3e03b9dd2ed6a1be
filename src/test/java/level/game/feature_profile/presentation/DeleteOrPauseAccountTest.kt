/*
 * Drives ProfileViewModel against a BackendStandIn loaded from the seed file. It checks two
 * things: deleting the account needs a chosen reason, and pausing the account signs this device
 * out. Each test first sets loggedInPref, then builds the view model with viewModel(), which
 * stores the seed user's uuid and token so that requests go out as that user. Events go in through
 * onEvent and finish in the background, so waitFor idles the main looper until the expected state
 * shows. Sign-out is judged by loggedInPref turning false, not by the stored user record.
 */
package level.game.feature_profile.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_profile.events.ProfileEvents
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
class DeleteOrPauseAccountTest {
    /**
     * JUnit makes a new instance for each test method, so each test gets its own backend, and
     * stop() shuts it after the test so the next one can use port 8585 again.
     */
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    /**
     * Polls for up to 20 seconds. Each round it idles the main looper, so that work posted there
     * runs. On timeout it returns quietly, so callers assert the outcome afterwards.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun viewModel(): ProfileViewModel {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        // Writes the seed user's uuid and token before any view model exists, so the view model's
        // requests carry that identity. copy keeps every other stored field.
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        // A created activity serves as the ViewModelStoreOwner. Each call makes a new activity, so
        // each call returns a fresh ProfileViewModel with empty state.
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        return ViewModelProvider(activity)[ProfileViewModel::class.java]
    }

    // Signing out clears this device's preferences (the stored user record is kept: an empty user isn't written).
    private fun signedOutHere(app: LevelApplication): Boolean = !DataPreferencesManager(app).loggedInPref

    @Test
    fun deletingNeedsAReasonThenRemovesTheAccountAndSignsOut() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        DataPreferencesManager(app).loggedInPref = true
        // The preference write is read back until it reports true, so the later sign-out check
        // starts from a signed-in device.
        waitFor { DataPreferencesManager(app).loggedInPref }
        val vm = viewModel()
        vm.onEvent(ProfileEvents.LoadProfileData)
        waitFor { vm.readOnlyState.value.userDetails?.userData != null }

        // Tapping the chosen reason again unchooses it; with no reason nothing is deleted.
        vm.onEvent(ProfileEvents.OnReasonSelected("I don't use it enough"))
        vm.onEvent(ProfileEvents.OnReasonSelected("I don't use it enough"))
        assertEquals("", vm.readOnlyState.value.selectedReason)
        vm.onEvent(ProfileEvents.DeleteAccount(app))
        // Idles a fixed 20 rounds (at least 400 ms of sleep) instead of calling waitFor. The
        // expected outcome is that nothing changes, so there is no condition to wait on.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(false, signedOutHere(app))

        vm.onEvent(ProfileEvents.OnReasonSelected("I don't use it enough"))
        vm.onEvent(ProfileEvents.DeleteAccount(app))
        waitFor { signedOutHere(app) }
        assertEquals(true, signedOutHere(app))
        // The server no longer knows the account.
        val again = viewModel()
        again.onEvent(ProfileEvents.LoadProfileData)
        // Waits on userDetails rather than userData, because after deletion the response is
        // expected with userData null. Waiting on userData would spin the full 20 seconds.
        waitFor { again.readOnlyState.value.userDetails != null }
        assertEquals(null, again.readOnlyState.value.userDetails?.userData)
    }

    @Test
    fun pausingTheAccountSignsOutOfThisDevice() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        DataPreferencesManager(app).loggedInPref = true
        waitFor { DataPreferencesManager(app).loggedInPref }
        val vm = viewModel()
        vm.onEvent(ProfileEvents.PauseAccountClicked(app))
        // Waits on both the view model's loggedOut flag and the cleared preference, since the two
        // can change at different moments.
        waitFor { vm.readOnlyState.value.loggedOut && signedOutHere(app) }
        assertEquals(true, vm.readOnlyState.value.loggedOut)
        assertEquals(true, signedOutHere(app))
    }
}
