package level.game.feature_journey.presentation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import level.game.RunningApp
import level.game.di.AppModules_ProvidesCommonTodayApiFactory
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

/** Today's journey tile opens the journey of the user's goal, whose goals can be edited from it; the milestone screen a completed journey opens shows its stage and time. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JourneyMilestoneTest {
    // The seed user with the goal the server keeps for them: "Sleep better", its first focus. The start stores it.
    private val store = Files.createTempFile("journey", ".json").also {
        Files.writeString(it, """{"users":{"seed-user-1":{"uuid":"seed-user-1","name":"Sample User","jwt_token":"seed-session-1","created_at":"2026-01-05T08:00:00.000Z","goal":"2","sub_goal":"1"}}}""")
    }
    private val running = RunningApp(store = store, pushToken = true)

    @After
    fun stop() {
        running.close()
        Files.deleteIfExists(store)
    }

    private fun goalsStored() = running.waitUntil { running.app.levelContext.preferences().run { userGoals == "2" && userSubGoal == 1 } }

    @Test
    fun theMilestoneShowsTheJourneysStageAndTheTimeItsPracticesTook() {
        // The milestone reads the stored goals; the journey's day 1 practice (10 minutes) is done.
        assertTrue(goalsStored())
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
        assertTrue(goalsStored())
        // The explore section lies below the first screenful of the feed.
        val feed = running.nodes().first { SemanticsProperties.VerticalScrollAxisRange in it.config && SemanticsActions.ScrollBy in it.config }
        assertTrue(running.waitUntil { running.activity.runOnUiThread { feed.config[SemanticsActions.ScrollBy].action?.invoke(0f, 2000f) }; running.shows("See all") })
        assertTrue(running.tap("See all") && running.tap("Journey"))
        assertTrue(running.waitUntil { running.isAt(Screens.JourneyScreen::class) && running.shows("Fall asleep faster") && running.shows("Breathe out the day") })
        // Opening it saves the goal as the journey started.
        assertTrue(running.waitUntil { DataPreferencesManager(running.app).journeyStarted })
        // The journey's "Update Journey" opens the goal editing; a goal card is tapped on its picture (its title lies
        // over it), its focus list follows, and the new goal's journey opens with the goals saved.
        fun edit(goal: String, focus: String) {
            assertTrue(running.tap("Update Journey") && running.waitFor(goal))
            val card = running.nodes().first { running.labelOf(it) == goal }.parent!!.parent!!
            running.activity.runOnUiThread { card.children.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action?.invoke() }
            // The goal's description may hold the focus's words: the focus's own row is waited for.
            assertTrue(running.waitUntil { focus in running.texts() } && running.tap(focus) && running.tap("Start Journey"))
        }
        edit("Reduce stress", "Calm in the day")
        assertTrue(running.waitUntil { running.isAt(Screens.JourneyScreen::class) && running.shows("Box breathing") })
        assertEquals("3" to 1, DataPreferencesManager(running.app).run { userGoals.substringBefore(",") to userSubGoal })
        // A second edit in the same session starts at the goal list again, and saves its own pick.
        edit("Sleep better", "Fall asleep faster")
        assertTrue(running.waitUntil { running.isAt(Screens.JourneyScreen::class) && running.shows("Breathe out the day") })
        assertEquals("2" to 1, DataPreferencesManager(running.app).run { userGoals.substringBefore(",") to userSubGoal })
        running.assertNothingOfTheAppThrew()
    }
}
