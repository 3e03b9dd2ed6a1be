/*
 * Drives the running app from a downloaded meditation into the audio player, back out to the
 * Meditate tab, and checks the mini bar that keeps the track going. The test writes the track
 * file, opens it from the Meditate tab and waits until the player reports playback. It then
 * presses back and reads the texts around "Previous" to check the bar's title and buttons, pauses
 * the track and closes the bar.
 */
package level.game.feature_media_player.audio.presentation

import java.io.File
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
class MiniPlayerTest {
    /**
     * One app per test instance; stop closes it after every test, whether it passed or failed.
     */
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun theMiniBarShowsTheMeditationStillPlayingAfterThePlayerIsLeft() {
        // Meditation 101 downloaded (60 s of MPEG frames), as the app stores it.
        val frames = ByteArray(1667 * 144)
        // Each 144-byte frame gets the same four bytes at its start and zeros after them, 1667 ×
        // 144 = 240,048 bytes in all.
        for (f in 0 until 1667) byteArrayOf(-1, -5, 0x18, -64).copyInto(frames, f * 144)
        // mkdirs runs first because writeBytes does not create missing folders.
        File(File(running.app.getExternalFilesDir("LevelApp"), "Mind"), "DeepSleepBodyScan_101.mp3").apply { parentFile!!.mkdirs() }.writeBytes(frames)
        // Acquires a client for this authority and closes it at once, before any tap; the ?. skips
        // the close when no provider answers.
        running.app.contentResolver.acquireContentProviderClient("level.game.androidx-startup")?.close()
        assertTrue(running.tap("Meditate"))
        assertTrue(running.waitFor("Deep Sleep Body Scan"))
        assertTrue(running.tap("Deep Sleep Body Scan"))
        // Both the route and isPlaying must hold, so the back press comes only once playback has
        // begun.
        assertTrue(running.waitUntil { running.isAt(Screens.AudioPlayerScreen::class) && running.activity.levelPlayerListener.isPlaying() })
        running.activity.runOnUiThread { running.activity.onBackPressedDispatcher.onBackPressed() }
        // Back on the Meditate tab, the bar names the track and pauses it; Close takes it away.
        val bar = { running.texts().let { it.subList(maxOf(0, it.indexOf("Previous") - 1), it.indexOf("Previous") + 3) } }
        assertTrue(running.waitUntil { running.isAt(Screens.MindMainScreen::class) && bar() == listOf("Deep Sleep Body Scan", "Previous", "Pause", "Next") })
        assertTrue(running.tap("Pause"))
        // bar()[2] is the play/pause button, which reads Play once paused.
        assertTrue(running.waitUntil { bar()[2] == "Play" && !running.activity.levelPlayerListener.isPlaying() })
        assertTrue(running.tap("Close"))
        assertTrue(running.waitUntil { "Previous" !in running.texts() })
        running.assertNothingOfTheAppThrew()
    }
}
