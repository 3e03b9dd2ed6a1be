package level.game.feature_journey.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.di.AppModules_ProvidesCommonTodayApiFactory
import level.game.feature_journey.events.JourneyEvent
import level.game.feature_media_player.di.PlayerModule_ProvidesMediaRepoFactory
import level.game.level_core.data.JwtBuilder
import level.game.level_core.di.AppModule_ProvidesNewCommonApiServiceFactory
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.networking.ResponseHandler
import level.game.level_core.networking.Status
import level.game.level_core.data.DataPreferencesManager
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
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class JourneyPathTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    /**
     * Returns without error after 20 s of wall time, so on a timeout it is the assertions that
     * follow which fail.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Runs the tasks queued on the main looper so work the view model posts there can
            // finish; the short sleep gives background threads time.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun viewModel(): JourneyViewModel {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        // The client for this authority is acquired and closed at once only for its effect on the
        // provider; the null-safe close also covers an authority with no client.
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        // runBlocking waits until the DataStore write is done, so the view model made below
        // already sees this user.
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        // A newly created activity has its own ViewModelStore, so every call returns a fresh view
        // model instead of a shared one.
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        return ViewModelProvider(activity)[JourneyViewModel::class.java]
    }

    @Test
    fun aJourneyShowsItsDaysWithOnlyTheFirstOpenForANewUser() {
        val vm = viewModel()
        vm.onEvent(JourneyEvent.FetchJourney("2", "1") {})
        // Both conditions are needed so the assertions below read the finished state.
        waitFor { vm.state.value.journeyItem.days.isNotEmpty() && !vm.state.value.isLoading }
        val journey = vm.state.value.journeyItem
        assertEquals("Sleep better", journey.journeyName)
        assertEquals(true, journey.isNewJourney)
        assertEquals(listOf(21, 22, 23), journey.days.map { it.id })
        // For a new user only the first of the three days (21) is accessible and current.
        assertEquals(listOf(true, false, false), journey.days.map { it.accessible })
        assertEquals(listOf(true, false, false), journey.days.map { it.isCurrent })
        assertEquals(listOf(102), journey.days.first().activities.map { it.id })

        // Opened without a journey id, the first readable goal the user chose is shown.
        DataPreferencesManager(ApplicationProvider.getApplicationContext()).userGoals = "x,3"
        val mine = viewModel()
        // The app's own preferences take the stored goals up in the background: wait until they read them.
        waitFor { ReflectionHelpers.getField<DataPreferencesManager>(mine, "dataPreferencesManager").userGoals == "x,3" }
        mine.onEvent(JourneyEvent.FetchJourney("", "1") {})
        waitFor { mine.state.value.journeyItem.days.isNotEmpty() }
        // With goals "x,3", "x" is skipped and goal 3 gives the journey named "Reduce stress".
        assertEquals("Reduce stress", mine.state.value.journeyItem.journeyName)
    }

    @Test
    fun aJourneyRatingIsSavedOnlyWithStarsAndReadBackLater() {
        val vm = viewModel()
        // No stars: the server keeps nothing and the thank-you isn't shown.
        vm.onEvent(JourneyEvent.RatingText("Lovely"))
        vm.onEvent(JourneyEvent.RatingSubmit(journeyId = 2, seriesId = 0, activityId = 102))
        waitFor { !vm.state.value.isLoading }
        assertEquals(false, vm.state.value.showRating)

        // The text "Lovely" set before the first submit is still in the state, so this submit
        // sends 4 stars with it.
        vm.onEvent(JourneyEvent.Rating(4))
        vm.onEvent(JourneyEvent.RatingSubmit(journeyId = 2, seriesId = 0, activityId = 102))
        waitFor { vm.state.value.showRating }
        assertEquals(true, vm.state.value.showRating)

        // A new activity gives a view model with empty state, so the 4 and "Lovely" checked below
        // can only come from GetRating.
        val later = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[JourneyViewModel::class.java]
        later.onEvent(JourneyEvent.GetRating(journeyId = 2, seriesId = 0, activityId = 102))
        waitFor { later.state.value.rating == 4 }
        assertEquals(4 to "Lovely", later.state.value.rating to later.state.value.ratingText)
    }

    @Test
    fun completingADaysPracticesOpensTheNextDayAndTheLastDayEndsTheJourney() {
        val vm = viewModel()
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        val jwt = JwtBuilder(UserDataRepository(DataStoreModule.provideUserProtoDataStore(app)), app)
        // Builds the media repository directly from the generated factory methods instead of
        // taking it from a view model.
        val media = PlayerModule_ProvidesMediaRepoFactory.providesMediaRepo(
            AppModule_ProvidesNewCommonApiServiceFactory.providesNewCommonApiService(), ResponseHandler(),
            AppModules_ProvidesCommonTodayApiFactory.providesCommonTodayApi(),
        )
        // The claims the player sends when a journey practice ends.
        fun complete(activityId: Int, stage: Int) = runBlocking {
            media.callJourneyCompletedApi(jwt.createJwt(mapOf(
                "xp" to 10, "activity_id" to activityId, "activity_type" to 2, "level" to "0",
                "completed_at" to getTodaysDate("yyyy/MM/dd"), "journey_id" to 3, "stage" to stage, "sub_goal" to 1, "series_id" to 0,
            )))
        }
        // Returns (completed, isCurrent) for each day of journey "3".
        fun fetch(): List<Pair<Boolean, Boolean>> {
            vm.onEvent(JourneyEvent.FetchJourney("3", "1") {})
            waitFor { !vm.state.value.isLoading }
            return vm.state.value.journeyItem.days.map { it.completed to it.isCurrent }
        }

        // Before any report there are two days, none completed and only the first current.
        assertEquals(listOf(false to true, false to false), fetch())
        assertEquals(Status.SUCCESS, complete(301, 31).status)
        // After activity 301 is reported for stage 31, the first day is completed and the second
        // becomes current.
        assertEquals(listOf(true to false, false to true), fetch())
        assertEquals(listOf(true, true), vm.state.value.journeyItem.days.map { it.accessible })
        assertEquals(false, vm.state.value.journeyItem.isNewJourney)

        // Two practices are reported for stage 32, but only the second one's status is checked;
        // after it both days read as completed, none is current, and the journey counts as
        // completed.
        complete(501, 32)
        assertEquals(Status.SUCCESS, complete(103, 32).status)
        assertEquals(listOf(true to false, true to false), fetch())
        assertEquals(true, vm.state.value.journeyItem.completed)
    }
}
