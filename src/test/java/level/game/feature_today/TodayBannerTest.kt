package level.game.feature_today

import android.content.Intent
import androidx.test.platform.app.InstrumentationRegistry
import level.game.RunningApp
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A Today banner's button opens its link's screen (the seed's sleep banner: the Sleep page). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TodayBannerTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun theBannersButtonOpensTheScreenOfItsLink() {
        assertTrue(running.waitFor("Listen"))
        assertTrue(running.tap("Listen"))
        // The link may be started from a coroutine, after the tap's own settling.
        val started = mutableListOf<Intent>()
        assertTrue(running.waitUntil { generateSequence { shadowOf(running.activity).nextStartedActivity }.toCollection(started).any { it.action == Intent.ACTION_VIEW } })
        val opened = started.first { it.action == Intent.ACTION_VIEW }
        // The system hands the link to MainActivity, on top and single-top.
        running.activity.runOnUiThread { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(running.activity, opened) }
        assertTrue(running.waitUntil { running.isAt(Screens.AllSleepScreen::class) })
        running.assertNothingOfTheAppThrew()
    }
}
