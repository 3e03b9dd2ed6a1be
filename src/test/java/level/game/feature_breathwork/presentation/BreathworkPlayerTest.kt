/*
 * Runs the whole app. A breathwork whose audio is already written to the download folder is opened
 * from the list and played to its end on Robolectric's clock. It must then land on the
 * post-activity screen with its XP.
 */
package level.game.feature_breathwork.presentation

import androidx.navigation.toRoute
import java.time.Duration
import level.game.RunningApp
import level.game.level_core.constants.Screens
import level.game.writeDownload
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BreathworkPlayerTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun aBreathworkTappedInTheListPlaysToItsEndAndOpensThePostActivityFlowWithItsXp() {
        // Box Breathing (301) as downloaded: 20 s of MPEG audio frames (144 bytes, 36 ms each), played on the looper's clock.
        writeDownload(running.app, "Mind/BoxBreathing_301.mp3", 556)
        running.navigate(Screens.BreathworkParent)
        assertTrue(running.waitFor("Box Breathing"))
        assertTrue(running.tap("Box Breathing"))
        assertTrue(running.waitUntil { running.isAt(Screens.BreathworkPlayer::class) && running.shows("Box Breathing") })

        // Each check moves the shadow system clock on by 200 ms, so 20 s of audio needs about 100
        // checks to play through.
        assertTrue(running.waitUntil(60_000) { ShadowSystemClock.advanceBy(Duration.ofMillis(200)); running.isAt(Screens.PostActivityScreen::class) })
        // The XP is read from the arguments of the current route.
        assertEquals(10, running.nav.currentBackStackEntry!!.toRoute<Screens.PostActivityScreen>().xpEarned)
        assertTrue(running.waitFor("Day Streak"))
        running.assertNothingOfTheAppThrew()
    }
}
