package level.game.feature_create_playlist.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.MainScope
import level.game.LevelApplication
import level.game.RunningApp
import level.game.feature_media_player.audio.presentation.AudioViewModel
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
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class UserPlaylistTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    /**
     * Polls for up to 20 s, idling the main looper each pass. A timeout leaves the failure to the
     * asserts after it.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aNewSleepPlaylistIsSavedUnderItsTrimmedNameGetsItemsIsRenamedPlayedAndDeleted() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        // All the view models below come from this one activity, so each kind is one shared
        // instance for the whole test.
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        val names = ViewModelProvider(activity)[PlaylistNameViewModel::class.java]

        // A name counts from 1 to 20 characters once trimmed.
        names.onEvent(PlaylistNameEvent.PlaylistNameChanged("   "))
        // Three spaces trim to an empty name, which is below the minimum of 1.
        assertFalse(names.state.value.isValid)
        names.onEvent(PlaylistNameEvent.PlaylistNameChanged("A".repeat(21)))
        // 21 characters is one over the limit of 20.
        assertFalse(names.state.value.isValid)
        names.onEvent(PlaylistNameEvent.PlaylistNameChanged("  Evening  "))
        assertTrue(names.state.value.isValid)

        var created: String? = null
        // The untrimmed name goes to the save. "5" is the activity type that the later calls also
        // pass, and any error fails the test.
        names.onEvent(PlaylistNameEvent.SavePlaylist({ created = it }, "  Evening  ", "5", { error -> throw AssertionError(error) }))
        waitFor { created != null }
        // The server gives the first playlist the id "1", which the later calls use.
        assertEquals("1", created)

        val sleep = ViewModelProvider(activity)[SleepViewModel::class.java]
        sleep.onEvent(SleepEvents.LoadSleepData)
        waitFor { sleep.readOnlyState.value.allPlaylists.isNotEmpty() }
        assertEquals(listOf("Evening"), sleep.readOnlyState.value.allPlaylists.map { it.playlistName })

        // Items are picked on the add-activities screen; each pick is saved at once.
        val adding = ViewModelProvider(activity)[PlaylistCreationViewModel::class.java]
        // Loads the add-activities screen for type "5" and playlist "1".
        adding.onEvent(CreatePlaylistEvents.LoadData("5", "1"))
        waitFor { adding.uiState.value.categories.isNotEmpty() }
        var added = 0
        adding.onEvent(CreatePlaylistEvents.AlterPlaylist(201, "Sleep Stories", { added++ }, "5", "1", { throw AssertionError(it) }, "Evening"))
        // Each add is awaited before the next one, so the counter goes to 1 and then to 2.
        waitFor { added == 1 }
        adding.onEvent(CreatePlaylistEvents.AlterPlaylist(302, "Sounds", { added++ }, "5", "1", { throw AssertionError(it) }, "Evening"))
        waitFor { added == 2 }

        // Renamed on the playlist's own screen.
        val playlist = ViewModelProvider(activity)[UserPlaylistDataViewModel::class.java]
        playlist.onEvent(UserPlaylistScreenEvent.GetUserPlaylistData("5", "1"))
        waitFor { playlist.screenStateFlow.value.playlistData?.playlist?.size == 2 }
        assertEquals(listOf(201, 302), playlist.screenStateFlow.value.playlistData?.playlist?.map { it?.id })
        playlist.onEvent(UserPlaylistScreenEvent.OnPlaylistNameChanged("Night"))
        // Saving is tried only once the view model has flagged the change.
        waitFor { playlist.screenStateFlow.value.hasPlaylistChanged }
        var saved = false
        // The callback sets saved once the rename has gone through.
        playlist.onEvent(UserPlaylistScreenEvent.SavePlaylist(SnackbarMessageHandler(MainScope(), SnackbarHostState(), 0)) { saved = true })
        waitFor { saved }
        // ResetData comes before the reload, so the non-null wait below watches the new data
        // rather than passing on the old.
        playlist.onEvent(UserPlaylistScreenEvent.ResetData)
        playlist.onEvent(UserPlaylistScreenEvent.GetUserPlaylistData("5", "1"))
        waitFor { playlist.screenStateFlow.value.playlistData != null }
        val renamed = playlist.screenStateFlow.value.playlistData!!
        assertEquals("Night", renamed.playlistName)

        // Played as a queue from its second item, as the playlist player does.
        val audio = ViewModelProvider(activity)[AudioViewModel::class.java]
        // startIndex 1 points at the second item, so track "302" is the one playing while the
        // queue keeps both.
        audio.loadPlaylist(mImFrom = "Playlist", mSubSection = renamed.playlistName, musics = renamed.playlist.filterNotNull(), startIndex = 1)
        assertEquals(listOf("201", "302"), audio.audioList.map { it.trackId })
        assertEquals("302", audio.currentPlayingActivityId)

        // Two picks made before the first one's save returns are both kept: the removal isn't undone by the addition.
        adding.onEvent(CreatePlaylistEvents.AlterPlaylist(302, "Sounds", { }, "5", "1", { throw AssertionError(it) }, "Night"))
        // Picking 302 again removes it, and 301 is added straight after without waiting. Only the
        // second call counts, so added reaches 3 when 301's save returns.
        adding.onEvent(CreatePlaylistEvents.AlterPlaylist(301, "Breathwork", { added++ }, "5", "1", { throw AssertionError(it) }, "Night"))
        waitFor { added == 3 }
        playlist.onEvent(UserPlaylistScreenEvent.ResetData)
        playlist.onEvent(UserPlaylistScreenEvent.GetUserPlaylistData("5", "1"))
        waitFor { playlist.screenStateFlow.value.playlistData != null }
        // 302 is gone and 301 is in, so neither change overwrote the other.
        assertEquals(listOf(201, 301), playlist.screenStateFlow.value.playlistData?.playlist?.map { it?.id })

        // The delete answers nothing to the screen: the sleep tab's list is loaded again until it has gone.
        playlist.onEvent(UserPlaylistScreenEvent.DeletePlaylist("5", "1"))
        // Each try reloads the sleep data, gives the request 300 ms, then idles the looper to take
        // in the answer.
        waitFor {
            sleep.onEvent(SleepEvents.LoadSleepData)
            Thread.sleep(300)
            shadowOf(Looper.getMainLooper()).idle()
            sleep.readOnlyState.value.allPlaylists.isEmpty()
        }
        assertEquals(emptyList<String>(), sleep.readOnlyState.value.allPlaylists.map { it.playlistName })
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aPlaylistIsRenamedOnItsEditScreenAndNotSavedWithAnEmptiedName() {
        backend.stop()
        // The stand-in holds a sleep playlist of the seed's user.
        val store = Files.createTempFile("playlists", ".json")
        // The store holds one playlist for seed-user-1: id "1", type "5", named Evening, with
        // items 201 and 302.
        Files.writeString(store, """{"playlists":{"seed-user-1":[{"playlist_id":"1","activity_type":"5","playlist_name":"Evening","activity_ids":["201","302"]}]}}""")
        RunningApp(store = store).use { running ->
            assertTrue(running.tap("You") && running.waitFor("My Playlist") && running.tap("My Playlist"))
            assertTrue(running.waitFor("Evening") && running.tap("Evening"))
            // The playlist's menu is opened through its "more" label, and then Edit playlist is
            // chosen.
            assertTrue(running.waitFor("more") && running.tap("more") && running.tap("Edit playlist"))
            // An emptied name can't be saved: Save is disabled.
            assertTrue(running.waitFor("Edit Playlist") && running.type("") && running.shows("Save") && !running.tap("Save"))
            // Save is enabled once the new name has reached the view model.
            assertTrue(running.type("Night") && running.waitUntil { running.tap("Save") })
            // Stored under the new name, which the playlist's screen shows once back.
            assertTrue(running.waitUntil { Files.readString(store).contains(""""playlist_name":"Night"""") && running.shows("Night") })
            running.assertNothingOfTheAppThrew()
        }
        // The temporary store is removed after the running app has been closed by use.
        Files.delete(store)
    }
}
