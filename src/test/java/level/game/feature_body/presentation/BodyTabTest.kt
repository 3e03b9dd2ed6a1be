package level.game.feature_body.presentation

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
class BodyTabTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    @Test
    fun theBodyTabListsWorkoutsByCategoryWithRecommendationsAndHighlights() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        val viewModel = ViewModelProvider(activity)[BodySectionViewModel::class.java]

        // Waits on both lists, as each may fill at its own time. Each pass idles the main looper
        // and sleeps 20 ms, giving up after 20 s.
        val end = System.currentTimeMillis() + 20_000
        while ((viewModel.mainScreenFlow.value.allWorkouts.isEmpty() || viewModel.mainScreenFlow.value.recommendedWorkouts.isEmpty())
            && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // One snapshot is taken so that both asserts see the same state.
        val state = viewModel.mainScreenFlow.value
        // associate keys by category, so two groups with the same category would keep only the
        // last. Here Yoga holds 401, and Strength holds 402 and 403.
        assertEquals(mapOf("Yoga" to listOf(401), "Strength" to listOf(402, 403)),
            state.allWorkouts.associate { it.category to it.workouts.map { workout -> workout.id } })
        // The first workout is the featured one; the others are recommended one by one.
        assertEquals(listOf(402, 403), state.recommendedWorkouts.map { it.id })
    }
}
