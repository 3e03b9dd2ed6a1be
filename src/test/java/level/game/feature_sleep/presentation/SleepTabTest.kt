package level.game.feature_sleep.presentation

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
class SleepTabTest {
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

    @Test
    fun theSleepTabShowsItsCategoriesAndACategorysSleepTracks() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        // Acquiring and closing a client for this authority makes Android create that provider
        // before the view model is built.
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        // Keeps the other stored user fields and replaces only the uuid and token with the seed
        // user's.
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        val viewModel = ViewModelProvider(activity)[SleepViewModel::class.java]

        viewModel.onEvent(SleepEvents.LoadSleepData)
        // Waits on the categories only; the load's other fields are not checked.
        waitFor { viewModel.readOnlyState.value.sleepTrackCategories.isNotEmpty() }
        assertEquals(listOf("Sleep Stories", "Sounds"), viewModel.readOnlyState.value.sleepTrackCategories)

        viewModel.onEvent(SleepEvents.CategorySelected("Sounds", 2))
        // Waits until the list is filled and the tag load reports done, so a partial result is not
        // read.
        waitFor { viewModel.readOnlyState.value.tagSleepData.isNotEmpty() && !viewModel.readOnlyState.value.isTagLoading }
        assertEquals(listOf(302), viewModel.readOnlyState.value.tagSleepData.map { it.id })
    }
}
