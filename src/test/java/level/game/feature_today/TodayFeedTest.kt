/*
 * Checks TodayViewModel against a BackendStandIn server loaded from the seed file: the feed's
 * sections arrive keyed by their position, and What's New banners arrive marked by whether this
 * user has seen them. Both tests write a signed-in user with a created_at value to the store. Each
 * then waits until the view model's userState shows that value, calls loadData, and polls
 * screenState. Within a test, every wait shares one 20-second deadline. So a slow first wait
 * leaves less time for the later ones.
 */
package level.game.feature_today

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.feature_today.presentation.viewmodels.TodayViewModel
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
class TodayFeedTest {
    /**
     * A new server per test instance, on the fixed port; stop frees it after each test.
     */
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    @Test
    fun theFeedShowsTheSectionsTheServerLaysOutInTheirOrder() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        // Gets the provider under this authority started before any view model is built; if
        // nothing is registered there, the call does nothing.
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking {
            // created_at is set because the loop below uses it as the sign that the stored user
            // has reached the view model.
            users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1", created_at = "2026-01-05T08:00:00.000Z"))
        }
        // The activity is created only to own the view model.
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        val viewModel = ViewModelProvider(activity)[TodayViewModel::class.java]

        // The screen loads the feed once the stored user has reached the view model.
        val end = System.currentTimeMillis() + 20_000
        // Calling loadData before the user arrives would load the feed without that user.
        while (viewModel.userState.value.created_at.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // "FREE" is passed through unchanged.
        viewModel.loadData(app, "FREE")
        // Stops once at least five sections are in. This deadline is the same end as the first
        // loop's.
        while (viewModel.screenState.value.screenData.size < 5 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val sections = viewModel.screenState.value.screenData
        // The map's key order is checked, so the sections must stay in the order the server lays
        // them out.
        assertEquals(listOf(1, 2, 3, 4, 5), sections.keys.toList())
        // Section 2 must hold exactly one item, or single() throws.
        assertEquals("struggling_section", sections.getValue(2).single().render)
    }

    @Test
    fun whatsNewBannersComeWithWhatThisUserHasSeen() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking {
            users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1", created_at = "2026-01-05T08:00:00.000Z"))
        }
        val viewModel = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[TodayViewModel::class.java]
        val end = System.currentTimeMillis() + 20_000
        while (viewModel.userState.value.created_at.isNullOrEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        viewModel.loadData(app, "FREE")
        // todayItems stays null until the banners have loaded.
        while (viewModel.screenState.value.todayItems == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // A first launch stores the app's own list of banners as seen and sends it; only the banner
        // the server has since renumbered (Hall_Of_Fame_2) is new to this user.
        val banners = viewModel.screenState.value.todayItems!!.data.associate { it.seenParam to it.isSeen }
        // Builds a map from each banner's seenParam to its isSeen flag, so a duplicate seenParam
        // would keep only its last value.
        assertEquals(mapOf("Meet_Brainy_1" to true, "Hall_Of_Fame_2" to false, "App_Tour_1" to true), banners)
        // The seen list is saved in the background. A new DataPreferencesManager on each check
        // reads it again from the store.
        while (!DataPreferencesManager(app).visitedTodayBannerScreens.contains("App_Tour_1") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(true, DataPreferencesManager(app).visitedTodayBannerScreens.contains("App_Tour_1"))
    }
}
