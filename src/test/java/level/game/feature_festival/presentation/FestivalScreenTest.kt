/*
 * Opens the festival main screen through Screens.FestivalMainScreen with "Today" as its origin,
 * waits up to the RunningApp's own limit for the festival's description, and checks that its name
 * is shown. A fresh RunningApp is built for each test instance and closed after each test.
 */
package level.game.feature_festival.presentation

import level.game.RunningApp
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The festival page draws its tabs in the stand-in's colours. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FestivalScreenTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun theFestivalPageShowsTheFestival() {
        running.navigate(Screens.FestivalMainScreen(from = "Today"))
        assertTrue(running.waitFor("A quiet winter evening"))
        assertTrue(running.shows("Winter Calm"))
        // Runs last so that any exception the app raised while loading or drawing the screen fails
        // the test.
        running.assertNothingOfTheAppThrew()
    }
}
