/*
 * Opens the sleep list in the running app and waits for a seeded title. It checks that nothing the
 * app ran threw, then taps the title and expects the sleep player screen with a seeded name on it.
 */
package level.game.feature_sleep.presentation

import level.game.RunningApp
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AllSleepScreenTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun theSleepScreenListsTheStandInsSleepActivitiesAndOneOpensThePlayer() {
        running.navigate(Screens.AllSleepScreen)
        assertTrue(running.waitFor("Rain on the Sleep Cabin"))
        running.assertNothingOfTheAppThrew()
        // The tap's result goes unchecked; the wait below fails if the tap missed.
        running.tap("Rain on the Sleep Cabin")
        assertTrue(running.waitUntil { running.isAt(Screens.SleepPlayerScreen::class) && running.shows("Meera Iyer") })
    }
}
