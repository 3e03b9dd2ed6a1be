package level.game.feature_create_playlist.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.feature_sleep.presentation.SleepEvents
import level.game.feature_sleep.presentation.SleepViewModel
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
class UserPlaylistTest {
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
    fun aNewSleepPlaylistIsSavedUnderItsTrimmedNameAndListed() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        val names = ViewModelProvider(activity)[PlaylistNameViewModel::class.java]

        // A name counts from 1 to 20 characters once trimmed.
        names.onEvent(PlaylistNameEvent.PlaylistNameChanged("   "))
        assertFalse(names.state.value.isValid)
        names.onEvent(PlaylistNameEvent.PlaylistNameChanged("A".repeat(21)))
        assertFalse(names.state.value.isValid)
        names.onEvent(PlaylistNameEvent.PlaylistNameChanged("  Evening  "))
        assertTrue(names.state.value.isValid)

        var created: String? = null
        names.onEvent(PlaylistNameEvent.SavePlaylist({ created = it }, "  Evening  ", "5", { error -> throw AssertionError(error) }))
        waitFor { created != null }
        assertEquals("1", created)

        val sleep = ViewModelProvider(activity)[SleepViewModel::class.java]
        sleep.onEvent(SleepEvents.LoadSleepData)
        waitFor { sleep.readOnlyState.value.allPlaylists.isNotEmpty() }
        assertEquals(listOf("Evening"), sleep.readOnlyState.value.allPlaylists.map { it.playlistName })
    }
}
