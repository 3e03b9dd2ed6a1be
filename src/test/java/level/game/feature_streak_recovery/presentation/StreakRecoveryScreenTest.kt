package level.game.feature_streak_recovery.presentation

import backend.BackendStandIn
import java.nio.file.Path
import level.game.RunningApp
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Job 34: the recovery screen offers the activity the server computed, and claims no saved streak before its answer. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StreakRecoveryScreenTest {
    private val running = RunningApp()
    private var backend: BackendStandIn? = null

    @After
    fun stop() {
        backend?.stop()
        running.close()
    }

    @Test
    fun theScreenOffersTheComputedActivityAndClaimsNothingWithoutAnAnswer() {
        // No answer (the server out of reach): nothing is loaded, so no streak is claimed saved.
        running.backend.stop()
        running.navigate(Screens.StreakRecoveryScreen("Home"))
        running.settle(3_000)
        assertFalse(running.shows("You saved your streak"))

        backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)
        running.nav.popBackStack()
        running.navigate(Screens.StreakRecoveryScreen("Home"))
        assertTrue(running.waitFor("Start Now"))
        assertTrue(running.shows("0/1 activities completed.") && running.shows("Deep Sleep Body Scan"))
        assertFalse(running.shows("You saved your streak"))
        running.assertNothingOfTheAppThrew()
    }
}
