package level.game.feature_astro.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_astro.events.AstroEvents
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.constants.Screens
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
class AstroReportsTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    /**
     * Polls for up to 20 s of wall time. Each pass idles the main looper so that work the view
     * model posts to it runs. On timeout it returns quietly, and the asserts that follow fail
     * instead.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun viewModel(): AstroViewModel {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        // The seed user and session are stored before the activity and view model are built.
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        return ViewModelProvider(activity)[AstroViewModel::class.java]
    }

    @Test
    fun theReportsOpenWithTheFreeOneUnlockedAndThePaidOneLocked() {
        val vm = viewModel()
        vm.onEvent(AstroEvents.ShowReports)
        waitFor { vm.state.value.reportList != null }
        val reports = vm.state.value.reportList!!.data
        // Report 1 comes back unlocked (0) and report 2 locked (1), in that order.
        assertEquals(listOf(1 to 0, 2 to 1), reports.map { it.reportId to it.locked })
        assertEquals(Screens.AstroLoading, vm.startScreen.value)

        // Having seen the reports, the astrology tab opens on them next time (the flag is stored in the background).
        waitFor { DataPreferencesManager(ApplicationProvider.getApplicationContext()).astroAspectsSeen }
        // A new activity gives a new view model instance, so the start screen is worked out again
        // from the stored flag rather than kept from the first one.
        val next = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[AstroViewModel::class.java]
        waitFor { next.startScreen.value == Screens.AstroLoading }
        assertEquals(Screens.AstroLoading, next.startScreen.value)
    }
}
