package level.game.feature_self_meditation.presentation

import androidx.compose.ui.semantics.SemanticsActions
import java.time.Duration
import level.game.RunningApp
import level.game.level_core.constants.Screens
import level.game.writeDownload
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SelfGuidedSessionTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun startOpensTheTimedSessionWhichWarmsUpPlaysToItsEndAndOpensThePostActivityFlow() {
        // Soft Bells (2601) as downloaded: 20 s of MPEG audio frames, played on the looper's clock.
        writeDownload(running.app, "Mind/SoftBells_2601.mp3", 556)
        running.navigate(Screens.SelfMeditation())
        // Start is below the fold: the list is scrolled to it as a finger would.
        val list = running.nodes().first { SemanticsActions.ScrollToIndex in it.config }
        running.activity.runOnUiThread { list.config[SemanticsActions.ScrollToIndex].action?.invoke(3) }
        // The sound comes with the load, Start with the scroll, which lands on a later frame.
        assertTrue(running.waitFor("Soft Bells") && running.waitUntil { "Start" in running.texts() })
        assertTrue(running.tap("Start"))
        assertTrue(running.waitUntil { running.isAt(Screens.SelfMeditationGuide::class) && running.shows("Warm up") })
        // The 5 s warm-up counts in real time, then the music plays for the chosen 5 minutes or until it ends.
        assertTrue(running.waitFor("Focus on your breath"))
        assertTrue(running.waitUntil(60_000) { ShadowSystemClock.advanceBy(Duration.ofMillis(200)); running.isAt(Screens.PostActivityScreen::class) })
        assertTrue(running.waitFor("Day Streak"))
        running.assertNothingOfTheAppThrew()
    }
}
