package level.game.feature_server_failure.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.feature_server_failure.events.ServerFailureEvents
import level.game.level_core.data.UserDataRepository
import level.game.level_local_preferences.di.DataStoreModule
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ServerOutageTest {
    private val store: Path = Files.createTempFile("outage", ".json")
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), store.also { Files.delete(it) })

    @After
    fun stop() {
        backend.stop()
        Files.deleteIfExists(store)
    }

    /**
     * Each round runs the main looper's queued work and then sleeps 20 ms so background replies
     * can post back.
     */
    private fun idle(times: Int) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    @Test
    fun theOutageScreenKeepsTheEmailToWriteToAndRefusesANonAddress() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        // Stores the seed user's uuid and token while keeping the other stored fields.
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val outage = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[ServerFailureViewModel::class.java]

        // A refused address leaves the screen as it was.
        outage.onEvent(ServerFailureEvents.OnEmailChange("not-an-address"))
        outage.onEvent(ServerFailureEvents.NextButtonClicked)
        // The refusal changes no state: wait for the request's coroutine to end, reply and all.
        val refused = System.currentTimeMillis() + 20_000
        while (outage.viewModelScope.coroutineContext.job.children.any() && System.currentTimeMillis() < refused) idle(1)
        // Checking for no children separates work that finished from a wait that ran out its 20 s.
        assertTrue(outage.viewModelScope.coroutineContext.job.children.none())
        assertTrue(outage.state.value.isUserLoggedIn)

        outage.onEvent(ServerFailureEvents.OnEmailChange("reader@example.com"))
        outage.onEvent(ServerFailureEvents.NextButtonClicked)
        val end = System.currentTimeMillis() + 20_000
        // isUserLoggedIn turning false marks the accepted submission.
        while (outage.state.value.isUserLoggedIn && System.currentTimeMillis() < end) idle(1)
        assertFalse(outage.state.value.isUserLoggedIn)
        // The exact fragment means this address is the only one stored.
        assertTrue(Files.readString(store).contains("\"outage_emails\":[\"reader@example.com\"]"))
    }
}
