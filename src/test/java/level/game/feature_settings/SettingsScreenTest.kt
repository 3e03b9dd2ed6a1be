/*
 * Drives the whole running app through the drawer into Settings. It scrolls to the legal rows,
 * checks that Privacy Policy opens the web view screen with that title, then goes back and turns
 * the device-notification switch off. RunningApp supplies the node tree, taps and waits, and is
 * closed after each test. The notification permission is granted first so the device switch can
 * load as on.
 */
package level.game.feature_settings

import android.Manifest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import kotlinx.coroutines.job
import level.game.RunningApp
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The legal rows open their pages in the web view; the device-notification switch turns off. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SettingsScreenTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    /**
     * Takes the second node that has a toggle state; it is looked up again at each use because
     * recomposition replaces the nodes.
     */
    private fun deviceSwitch() = running.nodes().filter { SemanticsProperties.ToggleableState in it.config }[1]

    @Test
    fun legalPagesOpenAndTheDeviceSwitchTurnsOff() {
        // With POST_NOTIFICATIONS granted the device switch can load as on; without it,
        // EmailNotificationToggleTest sees it off.
        shadowOf(running.app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        assertTrue(running.fromTheDrawer("Settings") && running.waitUntil { running.isAt(Screens.SettingsScreen::class) })
        val list = running.nodes().first { SemanticsActions.ScrollBy in it.config }
        // Scrolls the list 3000 px down through its semantics action, on the UI thread as a
        // finger's scroll would run.
        running.activity.runOnUiThread { list.config[SemanticsActions.ScrollBy].action?.invoke(0f, 3000f) }
        // The row is composed once the scroll, launched on the next frames, has landed.
        assertTrue(running.waitFor("Privacy Policy"))
        assertTrue(running.tap("Privacy Policy"))
        assertTrue(running.waitUntil { running.isAt(Screens.WebViewScreen::class) })
        // Reads the title argument decoded from the web view's route on the back stack.
        assertEquals("Privacy Policy", running.nav.currentBackStackEntry!!.toRoute<Screens.WebViewScreen>().title)

        // Navigation calls are made on the UI thread.
        running.activity.runOnUiThread { running.nav.popBackStack() }
        assertTrue(running.waitFor("Notifications") && running.tap("Notifications"))
        // The switches load on entering and again once the page is resumed (its transition over): both loads land before the tap.
        val settings = ViewModelProvider(running.nav.currentBackStackEntry!!)[SettingsViewModel::class.java]
        assertTrue(running.waitUntil { running.nav.currentBackStackEntry!!.lifecycle.currentState == Lifecycle.State.RESUMED && settings.viewModelScope.coroutineContext.job.children.none() })
        assertTrue(running.waitUntil { deviceSwitch().config[SemanticsProperties.ToggleableState] == ToggleableState.On })
        // The click runs through the switch's semantics action on the UI thread.
        running.activity.runOnUiThread { deviceSwitch().config[SemanticsActions.OnClick].action?.invoke() }
        assertTrue(running.waitUntil { deviceSwitch().config[SemanticsProperties.ToggleableState] == ToggleableState.Off })
        running.assertNothingOfTheAppThrew()
    }
}
