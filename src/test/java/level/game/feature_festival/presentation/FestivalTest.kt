/*
 * Drives FestivalViewModel against a BackendStandIn that serves the seed file on port 8585 and is
 * stopped after each test. A signed-in user is written to the proto DataStore, an activity is
 * built to host the view model, and the main looper is pumped until the festival arrives. The test
 * then checks the one festival's practice lists and that marking practice 301 done changes only
 * that entry.
 */
package level.game.feature_festival.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_festival.events.FestivalEvents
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
class FestivalTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    /**
     * Polls for up to 20 seconds and idles the Robolectric main looper between checks so that
     * posted main-thread work runs. On timeout it returns without failing, and the assertion after
     * it reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun viewModel(): FestivalViewModel {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        // runBlocking makes the uuid and token write finish before the activity and view model are
        // created.
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        return ViewModelProvider(activity)[FestivalViewModel::class.java]
    }

    @Test
    fun theFestivalPageListsItsPracticesAndMarksOneDoneWhereverItAppears() {
        val vm = viewModel()
        waitFor { vm.state.value.festivalDataResponse != null }
        val festival = vm.state.value.festivalDataResponse!!.data.single()
        assertEquals("Winter Calm", festival.name)
        // Both practices start as not completed: 102 and 301, in that order.
        assertEquals(listOf(102 to false, 301 to false), festival.pujaData?.data?.map { it.id to it.completed })
        assertEquals(listOf(201, 302), festival.recommendations.single().data.map { it.id })

        // State is read straight after the event with no looper pumping, so the mark is expected
        // to be applied synchronously.
        vm.handleEvent(FestivalEvents.MarkActivityAsCompleted(301))
        val marked = vm.state.value.festivalDataResponse!!.data.single()
        assertEquals(listOf(102 to false, 301 to true), marked.pujaData?.data?.map { it.id to it.completed })
        // The recommendations hold 201 and 302, not 301, so both stay false after the mark.
        assertEquals(listOf(false, false), marked.recommendations.single().data.map { it.completed })
    }
}
