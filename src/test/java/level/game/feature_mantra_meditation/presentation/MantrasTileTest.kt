package level.game.feature_mantra_meditation.presentation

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
class MantrasTileTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun theMantrasTileListsTheMantrasAndOneOpensItsChanting() {
        running.tap("Meditate")
        assertTrue(running.waitFor("Mantras"))
        running.tap("Mantras")
        assertTrue(running.waitFor("Gayatri Mantra"))
        running.tap("Om Chant")
        assertTrue(running.waitUntil { running.isAt(Screens.MantraMeditation::class) })
        assertTrue(running.waitFor("Chants Done by you"))

        // Editing a mantra shows its stored length (180 s).
        running.navigate(Screens.AddMantra(mantraId = 1724, screenName = "Digi Mala"))
        assertTrue(running.waitFor("03:00"))
        running.assertNothingOfTheAppThrew()
    }
}
