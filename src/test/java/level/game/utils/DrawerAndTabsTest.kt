package level.game.utils

import kotlin.reflect.KClass
import level.game.RunningApp
import level.game.TabNavigationAction
import level.game.bottomNavigationTabs
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The shell's ways around: the drawer (MainActivityContent's list), opened from Today's menu, and the bottom tabs (MainActivityKt's). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawerAndTabsTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun theDrawersItemsAndTheBottomTabsOpenTheirRoutes() {
        val nav = running.nav
        // Back (the device's key) closes the open drawer and leaves the user on Today.
        assertTrue(running.waitFor("Menu") && running.tap("Menu") && running.waitFor("Logout"))
        running.activity.runOnUiThread { running.activity.onBackPressedDispatcher.onBackPressed() }
        assertTrue(running.waitUntil { !running.shows("Logout") })
        assertTrue(!running.activity.isFinishing && running.isAt(Screens.HomeScreen::class))
        val routes: Map<String, KClass<*>> = linkedMapOf(
            // The header (the user's name and plan badge) opens the profile.
            "Free Trial Ended, Upgrade Now" to Screens.ProfileParent::class,
            "History" to Screens.HistoryScreen::class,
            "Gift a Subscription" to Screens.GiftSubscriptionParent::class,
            "App Tour" to Screens.HowToUse::class,
            "Settings" to Screens.SettingsScreen::class,
            "Support" to Screens.SupportNavigation::class,
            "Refer and Earn" to Screens.ReferralScreen::class,
            "Reminder" to Screens.ReminderNavigation::class,
        )
        val opened = routes.keys.associateWith { title ->
            val reached = running.fromTheDrawer(title) && running.waitUntil { running.isAt(routes.getValue(title)) && !running.shows("Rate Us") }
            running.activity.runOnUiThread { nav.popBackStack(Screens.HomeScreen::class, inclusive = false) }
            running.waitUntil { running.isAt(Screens.HomeScreen::class) }
            reached
        }
        assertEquals(routes.keys.associateWith { true }, opened)

        // Rate Us opens the app's store page.
        assertTrue(running.fromTheDrawer("Rate Us"))
        assertTrue(generateSequence { shadowOf(running.activity).nextStartedActivity }.any { it.data?.toString() == "market://details?id=level.game" })

        // Each bottom tab opens its section; Today brings the user back.
        val reached = bottomNavigationTabs.drop(1).plus(bottomNavigationTabs.first()).map { tab ->
            TabNavigationAction(nav.currentDestination, tab, running.activity).invoke()
            running.waitUntil { nav.currentDestination?.route?.contains(tab.route) == true }
            tab.screenName to (nav.currentDestination?.route?.contains(tab.route) == true)
        }
        assertEquals(listOf("Meditate", "Talk", "You", "Premium", "Today").map { it to true }, reached)

        // Logout signs the user out to the onboarding.
        assertTrue(running.fromTheDrawer("Logout"))
        assertTrue(running.waitUntil { running.isAt(Screens.OnboardingParent::class) && !running.app.levelContext.preferences().loggedInPref })
        running.assertNothingOfTheAppThrew()
    }
}
