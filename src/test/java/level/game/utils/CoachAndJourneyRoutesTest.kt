package level.game.utils

import level.game.RunningApp
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The Talk tab and the coach chat history: their route wrappers call their content. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CoachAndJourneyRoutesTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun theTalkTabAndTheChatHistoryOpen() {
        assertTrue(running.tap("Talk"))
        assertTrue(running.waitFor("What do you have on your mind?"))
        // The history button shows once a history has loaded; its route is where it leads.
        running.navigate(Screens.PersonalCoachHistoryScreen)
        assertTrue(running.waitFor("Chat history"))
        running.assertNothingOfTheAppThrew()
    }
}
