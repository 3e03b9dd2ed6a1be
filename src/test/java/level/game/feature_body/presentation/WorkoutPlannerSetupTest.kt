package level.game.feature_body.presentation

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import level.game.RunningApp
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WorkoutPlannerSetupTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun answeringTheSetUpSavesThePlanAndThePlannerOpensOnIt() {
        running.navigate(Screens.BodyMainScreen)
        running.waitFor("Workout Planner")
        // A planner not set up yet opens its first question; Continue goes on to the gender question.
        running.navigate(Screens.WorkoutPlannerMain("Body"))
        assertTrue(running.waitFor("date of birth"))
        running.tap("Continue")
        assertTrue(running.waitFor("Which gender best describes you?"))
        running.tap("Woman")
        // Goal, height, weight, activity and target weight keep their first answers; then the goal time and its days.
        // Leaving the activity and target-weight pages loads the goal-time limits behind a loader; each is let end, as the
        // overview's slider and save go by the planner's one loading flag.
        // A wheel's blank end rows are padding: tapping them on each page picks nothing.
        var blankRows = 0
        repeat(6) {
            running.nodes().filter { running.labelOf(it).isEmpty() && SemanticsProperties.Text in it.config && SemanticsActions.OnClick in it.config }
                .forEach { row -> blankRows++; running.activity.runOnUiThread { row.config[SemanticsActions.OnClick].action?.invoke() } }
            running.tap("Continue")
            running.waitUntil { running.nodes().none { SemanticsProperties.ProgressBarRangeInfo in it.config } }
        }
        assertTrue(blankRows > 0)
        assertTrue(running.texts().toString(), running.waitFor("Which days can you workout?"))
        val today = LocalDate.now().dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)
        assertTrue(running.tap(today))
        running.tap("Continue")
        assertTrue(running.texts().toString(), running.waitFor("Week 1 starts now", 60_000))
        slide("Slide to start")
        // The saved plan: today is a workout day of the stand-in's daily burn.
        assertTrue(running.texts().toString(), running.waitFor("0/200 kcal", 30_000))
        assertTrue(running.isAt(Screens.WorkoutPlannerMain::class))
        running.navigate(Screens.BodyMainScreen)
        running.waitFor("Workout Planner")
        running.navigate(Screens.WorkoutPlannerMain("Body"))
        assertTrue(running.waitFor("0/200 kcal"))
        assertFalse(running.isAt(Screens.WorkoutPlannerSetupQuestion::class))
        running.assertNothingOfTheAppThrew()
    }

    /** Drags the knob labelled [label] to the right end of its track. */
    private fun slide(label: String) {
        val knob = running.nodes().first { running.labelOf(it) == label }.boundsInWindow
        val root = running.activity.window.decorView
        val down = SystemClock.uptimeMillis()
        fun send(action: Int, x: Float, n: Int) = root.dispatchTouchEvent(MotionEvent.obtain(down, down + n * 10L, action, x, knob.center.y, 0))
        send(MotionEvent.ACTION_DOWN, knob.center.x, 0)
        for (n in 1..40) send(MotionEvent.ACTION_MOVE, knob.center.x + n * root.width / 40f, n).also { running.step(20) }
        send(MotionEvent.ACTION_UP, knob.center.x + root.width, 41)
        running.settle()
    }
}
