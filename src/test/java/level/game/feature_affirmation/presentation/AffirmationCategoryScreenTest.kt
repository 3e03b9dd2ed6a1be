package level.game.feature_affirmation.presentation

import level.game.RunningApp
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AffirmationCategoryScreenTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun startSavesTheChosenCategoryAndTheFeedShowsOnlyIt() {
        // Today's affirmation card opens this graph so (NavGraphHandler.affirmationNavigationHandler; the card is in no
        // file); the page explains, and Start opens the feed.
        running.navigate(Screens.AffirmationParent("Today", "Daily Affirmations"))
        assertTrue(running.waitFor("Start Affirmations") && running.tap("Start Affirmations"))
        assertTrue(running.waitFor("I am calm and present."))
        running.tap("Calm")
        assertTrue(running.waitFor("More topics"))
        running.tap("Rest")
        running.tap("Start")
        assertTrue(running.waitFor("I give myself permission to rest."))
        assertTrue(running.isAt(Screens.AffirmationScratchScreen::class))
        assertFalse(running.shows("I am calm and present."))

        // The stand-in keeps the choice: the category screen lists Rest among "Your topics".
        running.navigate(Screens.AffirmationCategoryScreen)
        val topics = { running.texts().dropWhile { it != "Your topics" }.take(5) }
        running.waitUntil { topics() == listOf("Your topics", "Rest", "Selected", "More topics", "Calm") }
        assertEquals(listOf("Your topics", "Rest", "Selected", "More topics", "Calm"), topics())
        running.assertNothingOfTheAppThrew()
    }
}
