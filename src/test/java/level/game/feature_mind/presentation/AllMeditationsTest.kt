/*
 * Opens the Meditate tab, taps the All Meditations tile and waits for a known title in its list.
 */
package level.game.feature_mind.presentation

import level.game.RunningApp
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The Meditate tab's "All Meditations" tile lists the stand-in's meditations. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AllMeditationsTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun allMeditationsListsTheMeditations() {
        assertTrue(running.tap("Meditate"))
        assertTrue(running.waitFor("All Meditations"))
        // Each tap and wait returns false on failure, so assertTrue stops the test at the first
        // step that fails.
        assertTrue(running.tap("All Meditations"))
        assertTrue(running.waitFor("Letting Go Before Sleep"))
        running.assertNothingOfTheAppThrew()
    }
}
