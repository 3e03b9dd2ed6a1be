/*
 * Checks that TodayViewModel offers an update when the server reports a newer latest_version than
 * the app. A temporary copy of the seed with the raised version is served by BackendStandIn. The
 * test then calls the update check directly and polls screenState until the popup flag is set.
 * Last, it checks that the update is optional and that its changelog carries one entry. Both the
 * server and the temporary file are removed in stop.
 */
package level.game.feature_today

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.feature_today.presentation.viewmodels.TodayViewModel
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
class WhatsNewUpdateTest {
    // The store has a newer version than this app's 3.0.339.
    private val seed: Path = Files.createTempFile("seed", ".json").also {
        // An exact text replace: if the seed's spacing differs, the copy is unchanged and the
        // popup never shows.
        Files.writeString(it, Files.readString(Path.of("stubs/backend/seed.json"))
            .replace("\"latest_version\": \"3.0.339\"", "\"latest_version\": \"3.0.400\""))
    }
    /**
     * Declared after seed, so the temporary file exists when the server starts.
     */
    private val backend = BackendStandIn.start(8585, seed, null)

    @After
    fun stop() {
        // The server stops first, then its seed file is deleted.
        backend.stop()
        Files.deleteIfExists(seed)
    }

    @Test
    fun anOlderAppIsOfferedTheUpdateWithTheChangelogTheWhatsNewScreenLists() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        // Only the id and token are stored; the update check does not wait for created_at the way
        // the feed does.
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val today = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[TodayViewModel::class.java]

        // Calls the update check directly, without loadData.
        today.isNewUpdateAvailableData()
        val end = System.currentTimeMillis() + 20_000
        // Up to 20 seconds, running main-looper tasks between checks.
        while (!today.screenState.value.isNewUpdateAvailableData.showUpdatePopup && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val update = today.screenState.value.isNewUpdateAvailableData
        // Compared as a pair: the popup is shown and the update is not forced.
        assertEquals(true to false, update.showUpdatePopup to update.forceUpdate)
        // The changelog must hold exactly one entry with this title.
        assertEquals(listOf("Workout planner"), update.changelog.map { it.title })
    }
}
