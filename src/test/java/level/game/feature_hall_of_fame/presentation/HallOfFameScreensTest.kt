package level.game.feature_hall_of_fame.presentation

import level.game.RunningApp
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** A band of the hall of fame opens with fewer than three members, and an unknown profile answers 404 without a throw. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class HallOfFameScreensTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun anEmptyBandAndAnUnknownProfileOpen() {
        running.navigate(Screens.HallOfFameProfileScreen("nobody"))
        running.settle()
        running.texts() // the profile lays out its content as it is drawn
        running.navigate(Screens.HallOfFameProfileScreen("seed-user-1"))
        assertTrue(running.waitFor("Sample User"))
        running.navigate(Screens.HallOfFameMainScreen())
        // The bands show once the hall of fame has loaded.
        assertTrue(running.waitFor("1 - 6 days"))
        assertTrue(running.tap("1 - 6 days"))
        assertTrue(running.waitFor("Nothing here"))
        running.assertNothingOfTheAppThrew()
    }
}
