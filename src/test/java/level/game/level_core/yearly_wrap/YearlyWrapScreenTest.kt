package level.game.level_core.yearly_wrap

import android.os.SystemClock
import android.view.MotionEvent
import androidx.compose.ui.semantics.SemanticsActions
import java.nio.file.Files
import java.nio.file.Path
import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Locale
import level.game.RunningApp
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class YearlyWrapScreenTest {
    // Two meditations (15 and 10 minutes) and a music track (30 minutes) done today, so the wrap Home loads says to show;
    // the account is older than them.
    private fun done(id: Int, type: Int) = """{"method":"POST","path":"/v1/user/activity/completed","claims":{"user_id":"seed-user-1","activity_id":"$id","activity_type":"$type","completed_at":"${LocalDate.now()}T07:00:00.000Z"}}"""
    private val store: Path = Files.createTempFile("wrap", ".json").also {
        Files.writeString(it, """{"users":{"seed-user-1":{"uuid":"seed-user-1","name":"Sample User","jwt_token":"seed-session-1","created_at":"2025-03-22T08:00:00.000Z"}},""" +
            """"received":[${done(101, 2)},${done(102, 2)},${done(501, 3)}]}""")
    }
    private val running = RunningApp(store = store)

    @After
    fun stop() {
        running.close()
        Files.deleteIfExists(store)
    }

    /** A finger's tap on the right half of the screen, which turns to the next page (also on pages that offer sharing). */
    private fun tapRight() {
        val root = running.activity.window.decorView
        val at = SystemClock.uptimeMillis()
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach { action ->
            val event = MotionEvent.obtain(at, SystemClock.uptimeMillis(), action, root.width * 0.75f, root.height * 0.5f, 0)
            running.activity.runOnUiThread { running.activity.dispatchTouchEvent(event) }
            event.recycle()
            running.step()
        }
    }

    private fun shownAfter(title: String, vararg texts: String) =
        running.waitUntil { running.texts().dropWhile { !it.contains(title) }.containsAll(texts.toList()) }

    @Test
    fun theWrapOpenedFromTodaysCardShowsTheServersPagesNotItsPlaceholder() {
        // Today's list, scrolled down past the banners, holds the wrap's card.
        assertTrue(running.waitUntil {
            running.shows("Yearly Wrap") || false.also {
                val list = running.nodes().first { SemanticsActions.ScrollBy in it.config }
                running.activity.runOnUiThread { list.config[SemanticsActions.ScrollBy].action?.invoke(0f, 400f) }
            }
        } && running.tap("Yearly Wrap"))
        assertTrue(running.waitFor("Your year, gently"))
        assertFalse(running.shows("Recap 2024"))
        // The progress button holds the pages; taps turn them. Each page draws what the server put on it.
        assertTrue(running.tap("Play/Pause Icon"))
        tapRight()
        assertTrue(shownAfter("Your journey with us began on", "22nd Mar 2025"))
        tapRight()
        // The activity row slides in after the figure: one icon with a count per type (2 meditations, 1 music track).
        assertTrue(shownAfter("Total Mindful Minutes", "55", "2", "1"))
        tapRight()
        val now = LocalDate.now()
        assertTrue(shownAfter("MINDFUL MONTH", "${now.month.getDisplayName(TextStyle.SHORT, Locale.ENGLISH)} ${now.year}"))
        tapRight()
        assertTrue(shownAfter("Your Highest Streak", "1", "Days"))
        assertTrue(running.tap("Close") && running.waitUntil { running.shows("Yearly Wrap") && !running.shows("Your Highest Streak") })
        running.assertNothingOfTheAppThrew()
    }
}
