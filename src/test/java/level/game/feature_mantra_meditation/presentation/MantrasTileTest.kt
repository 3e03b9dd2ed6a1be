package level.game.feature_mantra_meditation.presentation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import level.game.RunningApp
import level.game.feature_media_player.audio.presentation.AudioViewModel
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
class MantrasTileTest {
    private val store: Path = Files.createTempFile("mantras", ".json").also { Files.writeString(it, "{}") }
    private val running = RunningApp(store = store)

    @After
    fun stop() {
        running.close()
        Files.deleteIfExists(store)
    }

    /** The completions the stand-in received. */
    private fun completions() = Regex("\"path\":\"/v1/user/activity/completed\"").findAll(Files.readString(store)).count()

    /** Leaves the player as the system's back does, for the chanting screen with the mantra's new count. */
    private fun back(done: Int) {
        running.activity.runOnUiThread { running.activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(running.waitUntil { running.isAt(Screens.MantraMeditation::class) })
        assertTrue(running.waitFor("Chants Done by you : $done"))
    }

    @Test
    fun theMantrasTileListsTheMantrasAndOneIsChantedGuidedThenSelfPacedEachReportedOnce() {
        running.tap("Meditate")
        assertTrue(running.waitFor("Mantras"))
        running.tap("Mantras")
        assertTrue(running.waitFor("Gayatri Mantra"))
        running.tap("Om Chant")
        assertTrue(running.waitUntil { running.isAt(Screens.MantraMeditation::class) })
        assertTrue(running.waitFor("Chants Done by you : 0"))

        // Guided, 11 beads once: Om Chant (1724) as downloaded, 3 s of MPEG audio frames, loops on the looper's clock,
        // each loop a bead, and the session ends at the 11th, reported once.
        writeDownload(running.app, "Mind/OmChant_1724.mp3", 84)
        running.tap("Start")
        assertTrue(running.waitUntil { running.isAt(Screens.MantraPlayer::class) })
        assertTrue(running.waitUntil(120_000) { ShadowSystemClock.advanceBy(Duration.ofMillis(200)); running.shows("11 / ") })
        back(done = 1)
        assertEquals(1, completions())

        // Self paced, 21 beads: each tap on the wheel counts a bead, and the session ends at the 21st, reported once.
        val list = running.nodes().first { SemanticsProperties.VerticalScrollAxisRange in it.config }
        running.activity.runOnUiThread { list.config[SemanticsActions.ScrollToIndex].action?.invoke(1) }
        assertTrue(running.waitFor("Bead Count") && running.tap("Bead Count") && running.tap("21"))
        assertTrue(running.tap("Chanting Mode") && running.tap("Self Paced"))
        assertTrue(running.waitUntil { "Self Paced" in running.texts() && "21" in running.texts() })
        running.tap("Start")
        assertTrue(running.waitFor("swipe down") && running.tap("swipe down"))
        // The session is loaded (the guided one's reported flag cleared) before the first tap.
        val audio = ViewModelProvider(running.activity)[AudioViewModel::class.java]
        assertTrue(running.waitUntil { !audio.isCompletedApiCalled })
        for (bead in 1..21) {
            // A bead of the wheel; the wheel's box takes the tap.
            var wheel = running.nodes().first { running.labelOf(it).toIntOrNull() != null }
            while (SemanticsActions.OnClick !in wheel.config) wheel = wheel.parent!!
            running.activity.runOnUiThread { wheel.config[SemanticsActions.OnClick].action?.invoke() }
            assertTrue(running.waitUntil { running.texts().any { it.startsWith("$bead / ") } })
        }
        back(done = 2)
        assertEquals(2, completions())

        // Editing a mantra shows its stored length (180 s).
        running.navigate(Screens.AddMantra(mantraId = 1724, screenName = "Digi Mala"))
        assertTrue(running.waitFor("03:00"))
        running.assertNothingOfTheAppThrew()
    }
}
