package level.game.feature_media_player.video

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
class WorkoutVideoEndTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun aDownloadedWorkoutPlayedToItsEndOpensTheEndScreenAndThenThePostActivityScreen() {
        // The download of workout 401 as the app stores it: 60 s of MPEG audio frames (the player needs no video track).
        writeDownload(running.app, "Body/MorningMobility_401.mp4", 1667)
        val seen = mutableListOf<String>()
        running.activity.runOnUiThread { running.nav.addOnDestinationChangedListener { _, d, _ -> seen += d.route.orEmpty() } }
        running.navigate(Screens.BodyMainScreen)
        running.waitFor("Workout Planner")
        // The workout's section loads beside the planner, further down: scroll on until it shows.
        assertTrue(running.waitUntil {
            running.shows("Morning Mobility") || false.also {
                val list = running.nodes().first { SemanticsActions.ScrollBy in it.config }
                running.activity.runOnUiThread { list.config[SemanticsActions.ScrollBy].action?.invoke(0f, 150f) }
            }
        })
        assertTrue(running.tap("Morning Mobility"))
        assertTrue(running.waitFor("Start Workout"))
        running.tap("Start Workout")
        // The player runs on the looper's clock, in half-second steps, until the workout has ended (its loading takes real time).
        // A minute of workout is 120 steps or more, which a slow machine takes longer than the usual 20 s for.
        assertTrue(running.waitUntil(120_000) { running.isAt(Screens.PostActivityScreen::class) || false.also { ShadowSystemClock.advanceBy(Duration.ofMillis(500)) } })
        assertTrue(seen.toString(), seen.any { "WorkoutVideoEndScreen" in it })
        assertTrue(running.waitUntil { running.isAt(Screens.PostActivityScreen::class) })
    }
}
