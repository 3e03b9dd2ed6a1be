package level.game.level_core.yearly_wrap

import androidx.lifecycle.ViewModelProvider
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
class YearlyWrapScreenTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun theWrapOpenedAfterHomeShowsTheServersPagesNotItsPlaceholder() {
        // Home loads the wrap; nothing in this version opens the wrap screen, so it is opened by its route.
        val wrap = ViewModelProvider(running.activity)[YearlyWrapViewModel::class.java]
        assertTrue(running.waitUntil { wrap.uiState.value.yearlyWrapResponse != null })
        running.navigate(Screens.YearlyWrapScreen)
        assertTrue(running.waitFor("Your year, gently"))
        assertFalse(running.shows("Recap 2024"))
        running.assertNothingOfTheAppThrew()
    }
}
