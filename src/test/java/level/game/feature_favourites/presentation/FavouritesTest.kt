/*
 * Covers favourites end to end against a backend that logs its requests to a temp file. Favourites
 * are toggled through ActivityActionsViewModel, then listed by type and one is removed through
 * FavouritesViewModel, and both view models are scoped to one created activity. Progress is judged
 * by counting endpoint paths in the request log, which tells the test when each server call has
 * been made.
 */
package level.game.feature_favourites.presentation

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
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.ActivityResponse
import level.game.level_local_preferences.di.DataStoreModule
import level.game.ui.ActivityActionsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FavouritesTest {
    /**
     * The file is deleted right after it is created, so it exists only once the backend writes its
     * log; until then checks() returns 0.
     */
    private val store: Path = Files.createTempFile("favourites", ".json").also { Files.delete(it) }
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), store)

    @After
    fun stop() {
        backend.stop()
        Files.deleteIfExists(store)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun favouritedActivitiesAreListedByTypeAndARemovalStaysRemoved() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        // The user id and session token are written to the DataStore before any view model is
        // created.
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        val actions = ViewModelProvider(activity)[ActivityActionsViewModel::class.java]
        val meditation = ActivityResponse(id = 101, name = "Deep Sleep Body Scan", activityType = 2)
        val breathwork = ActivityResponse(id = 301, name = "Box Breathing", activityType = 4)
        // Each toggle is shown at once, then confirmed by the server (add, then check).
        fun checks() = if (Files.exists(store)) Files.readString(store).split("/v1/favourite/check").size - 1 else 0
        actions.toggleFavourite(meditation)
        waitFor { checks() == 1 }
        actions.toggleFavourite(breathwork)
        waitFor { checks() == 2 }
        assertEquals(mapOf(101 to true, 301 to true), actions.favourites.value)

        val favourites = ViewModelProvider(activity)[FavouritesViewModel::class.java]
        favourites.loadData(4)
        waitFor { favourites.uiStateFlow.value.favoriteCategories.isNotEmpty() && !favourites.uiStateFlow.value.isLoading }
        var state = favourites.uiStateFlow.value
        assertEquals(listOf("All", "Meditation", "Breathwork"), state.categories)
        assertEquals("Breathwork", state.selectedCategory)
        // Groups come in the order Meditation, then Breathwork, each holding its one id.
        assertEquals(listOf(listOf(101), listOf(301)), state.favoriteCategories.map { group -> group.data.map { it.id } })

        // Removing the only breathwork drops its group and tab; the server agrees, so it stays removed.
        val listed = state.favoriteCategories.last().data.single()
        favourites.removeFromFavs(listed)
        waitFor { favourites.uiStateFlow.value.categories == listOf("All", "Meditation") }
        // The server has the removal once it is asked for the check that follows it.
        waitFor { checks() == 3 }
        // After the third check, the looper is pumped 50 more times at 20 ms each, about a second.
        // Any late answer that would bring back the Breathwork tab gets time to land before the
        // check below.
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(listOf("All", "Meditation"), favourites.uiStateFlow.value.categories)
        // Read again: the loader is up from the request (which the server logs) until its answer.
        favourites.loadData(2)
        // A count of two get requests in the log means this load's request follows the earlier
        // one. Loading must also have ended, so the state read next is the answer to this request.
        waitFor { Files.readString(store).split("/v2/favourite/all/get").size - 1 == 2 && !favourites.uiStateFlow.value.isLoading }
        state = favourites.uiStateFlow.value
        // Only the meditation favourite, id 101, is still listed after the reload.
        assertEquals(listOf(listOf(101)), state.favoriteCategories.map { group -> group.data.map { it.id } })
    }
}
