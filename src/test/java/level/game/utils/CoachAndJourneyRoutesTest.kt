package level.game.utils

import androidx.compose.ui.semantics.SemanticsActions
import level.game.RunningApp
import level.game.level_core.constants.Screens
import level.game.level_core.data.DataPreferencesManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The Talk tab, the coach chat history and the journey goal editing: their route wrappers call their content, and a new goal is saved. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoachAndJourneyRoutesTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun theTalkTabTheChatHistoryAndTheJourneyGoalsOpen() {
        assertTrue(running.tap("Talk"))
        assertTrue(running.waitFor("What do you have on your mind?"))
        // The history button shows once a history has loaded; its route is where it leads.
        running.navigate(Screens.PersonalCoachHistoryScreen)
        assertTrue(running.waitFor("Chat history"))
        // No tap reaches the goal editing: the first commit's handler for it (ClickNavigator3, the journey's goal) is called nowhere.
        running.navigate(Screens.JourneyEdit(entryScreen = "Journey"))
        assertTrue(running.waitFor("Reduce stress"))
        // A goal card is tapped on its picture (its title lies over it); the goal's focus list follows.
        val card = running.nodes().first { running.labelOf(it) == "Reduce stress" }.parent!!.parent!!
        running.activity.runOnUiThread { card.children.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action?.invoke() }
        assertTrue(running.waitFor("Calm in the day") && running.tap("Calm in the day") && running.tap("Start Journey"))
        // The goals are saved and the journey of the new goal opens.
        assertTrue(running.waitUntil { running.isAt(Screens.JourneyScreen::class) && running.shows("Box breathing") })
        assertEquals("3" to 1, DataPreferencesManager(running.app).run { userGoals.substringBefore(",") to userSubGoal })
        running.assertNothingOfTheAppThrew()
    }
}
