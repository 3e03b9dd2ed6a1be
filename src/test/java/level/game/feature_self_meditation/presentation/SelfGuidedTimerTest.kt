package level.game.feature_self_meditation.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_reminder.presentation.ReminderAlarmActivity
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
class SelfGuidedTimerTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun viewModel(): SelfMeditationViewModel {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        // Acquiring and then closing a client for that authority makes Android create the provider
        // before the view model is built.
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        // copy keeps the other stored user fields and replaces only the uuid and token with the
        // seed user's.
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        // The created activity is the owner that the view model is scoped to.
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        return ViewModelProvider(activity)[SelfMeditationViewModel::class.java]
    }

    @Test
    fun theTimerScreenListsItsSoundsAndKeepsTheChosenLength() {
        val vm = viewModel()
        assertEquals(5, vm.state.value.selectedTime)
        vm.onEvents(SelfMeditationEvents.LoadSelfMeditations)
        // Both conditions are needed so the assertions read the finished load, not a list that is
        // still filling.
        waitFor { vm.state.value.selfMeditationData.isNotEmpty() && !vm.state.value.isLoading }
        assertEquals(listOf(2601), vm.state.value.selfMeditationData.map { it.data.id })
        assertEquals("Soft Bells", vm.state.value.selfMeditationData.single().data.name)

        vm.onEvents(SelfMeditationEvents.TimeSelected(20))
        // Checked with no wait, so TimeSelected must update the state synchronously.
        assertEquals(20, vm.state.value.selectedTime)
    }
}
