/*
 * Runs the whole app in RunningApp. It opens the post-activity screen for an activity that earned
 * 10 XP, goes on to the scratch card, and scratches it by sending raw touch events. It then takes
 * Continue home. The reward claim is sent after the screen has left, so the test reads the
 * backend's private state until the claim appears. Native graphics mode is set for the class.
 */
package level.game.feature_post_activity.presentation

import android.os.SystemClock
import android.view.MotionEvent
import backend.BackendStandIn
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
class XpRewardTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    /** Drags a finger back and forth over the scratch card, under the heading, until half of it is scratched. */
    private fun scratch() {
        // Bounds of the first node whose label starts with "Scratch".
        val heading = running.nodes().first { running.labelOf(it).startsWith("Scratch") }.boundsInWindow
        val d = running.activity.resources.displayMetrics.density
        val x = heading.center.x
        // Touches land 116 dp below the heading, at its horizontal centre.
        val y = heading.bottom + 116 * d
        val root = running.activity.window.decorView
        val down = SystemClock.uptimeMillis()
        // Every event shares the same down time, and step n is stamped n × 10 ms later. Only x
        // varies; y stays fixed.
        fun send(action: Int, at: Float, n: Int) = root.dispatchTouchEvent(MotionEvent.obtain(down, down + n * 10L, action, at, y, 0))
        send(MotionEvent.ACTION_DOWN, x, 0)
        // At density 2 this gives (134 × 200 × 2 / 200) + 20 = 288 moves.
        val moves = (134 * 200 * d / 200).toInt() + 20
        // Alternates 100 dp right and left of centre on even and odd steps.
        for (n in 1..moves) send(MotionEvent.ACTION_MOVE, x + (if (n % 2 == 0) -100 else 100) * d, n)
        send(MotionEvent.ACTION_UP, x, moves + 1)
        running.settle()
    }

    @Test
    fun continueAfterAnActivityWithXpShowsTheScratchCardOfTheRewardAndItsContinueSavesIt() {
        running.navigate(Screens.PostActivityScreen(imFrom = "Breathwork List", activityId = 301, activityType = 4, xpEarned = 10))
        assertTrue(running.waitFor("Let's Go"))
        assertTrue(running.tap("Let's Go"))
        assertTrue(running.waitFor("Scratch to reveal your reward"))
        scratch()
        assertTrue(running.waitFor("You have won 10 XP"))
        assertTrue(running.tap("Continue"))
        assertTrue(running.waitUntil { running.isAt(Screens.HomeScreen::class) })
        // The claim is sent in the background, after the screen has left: wait for the stand-in to receive it.
        val claimed = Regex("/v1/user/claim/reward, claims=\\{[^}]*activity_type=10")
        // Reads the backend's private state field by reflection and takes its text, holding the
        // backend's lock while doing so.
        fun state() = synchronized(running.backend) { BackendStandIn::class.java.getDeclaredField("state").apply { isAccessible = true }.get(running.backend).toString() }
        running.waitUntil { state().contains(claimed) }
        assertTrue(state(), state().contains(claimed))
        // Fails if the app threw anything during the run.
        running.assertNothingOfTheAppThrew()
    }
}
