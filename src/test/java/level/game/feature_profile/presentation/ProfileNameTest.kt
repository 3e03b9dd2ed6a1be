package level.game.feature_profile.presentation

import level.game.RunningApp
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** The edit page saves a name of letters, spaces and . ' - _ only (Validator.isValidName). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ProfileNameTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun aNameWithDigitsCantBeSavedAndAHyphenatedOneCan() {
        // Today's header ("Today" until the profile has loaded; the tab's label comes after it) opens the profile,
        // whose name loads in the background.
        assertTrue(running.tap("Today"))
        assertTrue(running.waitUntil { running.isAt(Screens.ProfileMainScreen::class) } && running.waitFor("Sample User") && running.tap("Sample User"))
        assertTrue(running.waitUntil { running.isAt(Screens.ProfileEditScreen::class) })
        running.type("R2D2 @home", 0)
        assertFalse(running.tap("Save"))
        running.type("Anne-Marie O'Neil", 0)
        assertTrue(running.tap("Save"))
        assertTrue(running.waitUntil { running.isAt(Screens.ProfileMainScreen::class) && running.shows("Anne-Marie O'Neil") })
        running.assertNothingOfTheAppThrew()
    }
}
