package level.game.feature_journey.presentation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import kotlinx.coroutines.runBlocking
import level.game.RunningApp
import level.game.di.AppModules_ProvidesCommonTodayApiFactory
import level.game.event.HomeScreenEvents
import level.game.feature_media_player.di.PlayerModule_ProvidesMediaRepoFactory
import level.game.level_core.constants.Screens
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository
import level.game.level_core.di.AppModule_ProvidesNewCommonApiServiceFactory
import level.game.level_core.extensions.getTodaysDate
import level.game.level_core.networking.ResponseHandler
import level.game.level_local_preferences.di.DataStoreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Job 26: Today's journey tile opens the journey of the user's goal; the milestone screen a completed journey opens shows its stage and time. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JourneyMilestoneTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun theMilestoneShowsTheJourneysStageAndTheTimeItsPracticesTook() {
        // The user's journey is "Sleep better" (goal 2, as My Journey saves it); its day 1 practice (10 minutes) is done.
        var saved = false
        running.activity.homeViewModel.onOldUserOnboardingEvents(HomeScreenEvents.SaveNewGoals(goalId = 2, subGoalId = 1) { saved = true })
        // The goals are stored in the background, and the milestone reads them: wait for the stored goals too.
        assertTrue(running.waitUntil { saved && DataPreferencesManager(running.app).run { userGoals.split(",").first() == "2" && userSubGoal == 1 } })
        val jwt = JwtBuilder(UserDataRepository(DataStoreModule.provideUserProtoDataStore(running.app)), running.app)
        val media = PlayerModule_ProvidesMediaRepoFactory.providesMediaRepo(
            AppModule_ProvidesNewCommonApiServiceFactory.providesNewCommonApiService(), ResponseHandler(),
            AppModules_ProvidesCommonTodayApiFactory.providesCommonTodayApi(),
        )
        runBlocking {
            media.callJourneyCompletedApi(jwt.createJwt(mapOf("xp" to 10, "activity_id" to 102, "activity_type" to 2, "level" to "0",
                "completed_at" to getTodaysDate("yyyy/MM/dd"), "journey_id" to 2, "stage" to 21, "sub_goal" to 1, "series_id" to 0)))
        }

        running.navigate(Screens.JourneyMilestoneScreen(journeyId = "2", isJourneyCompleted = true))
        assertTrue(running.waitFor("Rest is where tomorrow begins."))
        val shown = running.texts()
        assertTrue(shown.toString(), shown.contains("Fall asleep faster"))
        assertEquals(listOf("Practiced for", "10", "mins"), shown.dropWhile { it != "Practiced for" }.take(3))
        running.assertNothingOfTheAppThrew()
    }

    @Test
    fun todaysJourneyTileOpensTheJourneyOfTheUsersGoal() {
        // The goals the start's app activity stores (RunCallAppActivity): "Reduce stress", its first focus.
        DataPreferencesManager(running.app).run { userGoals = "3"; userSubGoal = 1 }
        assertTrue(running.waitUntil { running.app.levelContext.preferences().run { userGoals == "3" && userSubGoal == 1 } })
        // The explore section lies below the first screenful of the feed.
        val feed = running.nodes().first { SemanticsProperties.VerticalScrollAxisRange in it.config && SemanticsActions.ScrollBy in it.config }
        assertTrue(running.waitUntil { running.activity.runOnUiThread { feed.config[SemanticsActions.ScrollBy].action?.invoke(0f, 2000f) }; running.shows("See all") })
        assertTrue(running.tap("See all") && running.tap("Journey"))
        assertTrue(running.waitUntil { running.isAt(Screens.JourneyScreen::class) && running.shows("Calm in the day") && running.shows("Box breathing") })
        // Opening it saves the goal as the journey started.
        assertTrue(running.waitUntil { DataPreferencesManager(running.app).journeyStarted })
        running.assertNothingOfTheAppThrew()
    }
}
