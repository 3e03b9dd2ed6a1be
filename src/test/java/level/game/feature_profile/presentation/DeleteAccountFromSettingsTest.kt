package level.game.feature_profile.presentation

import androidx.compose.ui.semantics.SemanticsActions
import level.game.RunningApp
import level.game.level_core.constants.Screens
import level.game.level_core.data.DataPreferencesManager
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Settings' Delete Account row, the delete page, a reason, then onboarding, signed out. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DeleteAccountFromSettingsTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun theAccountIsDeletedFromSettingsWithAReason() {
        assertTrue(running.fromTheDrawer("Settings") && running.waitUntil { running.isAt(Screens.SettingsScreen::class) })
        val list = running.nodes().first { SemanticsActions.ScrollBy in it.config }
        running.activity.runOnUiThread { list.config[SemanticsActions.ScrollBy].action?.invoke(0f, 3000f) }
        // The row is composed once the scroll, launched on the next frames, has landed.
        assertTrue(running.waitFor("Delete Account"))
        assertTrue(running.tap("Delete Account"))
        assertTrue(running.waitFor("Hey Sample User"))
        assertTrue(running.tap("Delete my account"))
        assertTrue(running.waitFor("I have Privacy concerns.") && running.tap("I have Privacy concerns.") && running.tap("Delete Account"))
        // Onboarding opens while the sign-out still clears the preferences in the background.
        assertTrue(running.waitUntil { running.isAt(Screens.OnboardingParent::class) && !DataPreferencesManager(running.app).loggedInPref })
        assertFalse(DataPreferencesManager(running.app).loggedInPref)
        running.assertNothingOfTheAppThrew()
    }
}
