package level.game.feature_breathwork.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.constants.DownloadProgress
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
class BreathworkTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    /**
     * Polls for up to 20 s, idling the main looper each pass so state updates posted to it land. A
     * timeout falls through to the asserts.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun viewModel(): BreathworkViewModel {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        return ViewModelProvider(activity)[BreathworkViewModel::class.java]
    }

    @Test
    fun theListShowsTheBreathworksNotYetDownloadedAndADetailCanBeMadeAFavourite() {
        val vm = viewModel()
        vm.onEvents(BreathworkEvents.LoadBreathworkList)
        // The wait is on the download map. The list and the loading flag are then checked against
        // that same moment.
        waitFor { vm.screenState.value.downloadMap.isNotEmpty() }
        assertEquals(listOf(301), vm.screenState.value.breathworks.map { it.id })
        // The seed's one breathwork, 301, has no file written locally, and it maps to
        // NotDownloaded.
        assertEquals(mapOf(301 to DownloadProgress.NotDownloaded), vm.screenState.value.downloadMap)
        assertFalse(vm.screenState.value.isLoading)

        // Details are asked for by the id as a string.
        vm.onEvents(BreathworkEvents.LoadBreathworkDetails("301"))
        waitFor { vm.screenState.value.currentBreathwork != null }
        assertEquals("Box Breathing", vm.screenState.value.currentBreathwork?.name)
        assertFalse(vm.screenState.value.isFavorite)

        // The favourite flag is polled for rather than asserted at once, since it may be set after
        // the event returns.
        vm.onEvents(BreathworkEvents.OnFavouriteToggled)
        waitFor { vm.screenState.value.isFavorite }
        assertTrue(vm.screenState.value.isFavorite)

        // Leaving the detail clears it but keeps the list for the list screen.
        vm.onEvents(BreathworkEvents.ResetState)
        waitFor { vm.screenState.value.currentBreathwork == null }
        assertFalse(vm.screenState.value.isFavorite)
        assertEquals(listOf(301), vm.screenState.value.breathworks.map { it.id })
    }
}
