/*
 * Checks MusicViewModel against a BackendStandIn on port 8585: the default category, one
 * category's tracks, and the playlist intro. The intro shows until PlaylistIntroDone and then
 * stays hidden for a new view model. The view model comes from a created ReminderAlarmActivity
 * after a session for the seed user is stored, and asynchronous results are awaited by idling the
 * main looper.
 */
package level.game.feature_music.presentation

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
class MusicTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    /**
     * Polls for up to 20 s and returns silently on timeout, leaving the failure to the assertion
     * that follows.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun viewModel(): MusicViewModel {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        return ViewModelProvider(activity)[MusicViewModel::class.java]
    }

    @Test
    fun aMusicCategoryListsItsTracksAndThePlaylistIntroShowsUntilItIsDone() {
        val vm = viewModel()
        assertEquals("New", vm.screenStateFlow.value.selectedCategory)
        vm.onEvent(MusicScreenEvents.GetActivitiesFromCategory("Focus Music"))
        // Waits only for the list to be non-null; its content is checked next.
        waitFor { vm.screenStateFlow.value.categoryActivities != null }
        assertEquals(listOf("Calm Piano"), vm.screenStateFlow.value.categoryActivities?.map { it.name })

        vm.onEvent(MusicScreenEvents.LoadMusicList)
        assertEquals(true, vm.screenStateFlow.value.showPlaylistIntro)
        vm.onEvent(MusicScreenEvents.PlaylistIntroDone)
        waitFor { !vm.screenStateFlow.value.showPlaylistIntro }

        // A second activity brings a new view-model store, so this is a fresh MusicViewModel; it
        // can see the intro as done only through state kept outside the first view model.
        val later = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[MusicViewModel::class.java]
        later.onEvent(MusicScreenEvents.LoadMusicList)
        assertEquals(false, later.screenStateFlow.value.showPlaylistIntro)
    }
}
