package level.game.utils

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.MainActivity
import level.game.TabNavigationAction
import level.game.bottomNavigationTabs
import level.game.level_core.constants.Screens
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.UserDataRepository
import level.game.level_core.domain.NavigationItem
import level.game.level_local_preferences.di.DataStoreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The shell's ways around: the drawer's items (MainActivityContent's list) and the bottom tabs (MainActivityKt's). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DrawerAndTabsTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private val uncaught = mutableListOf<Throwable>()

    private fun signedInActivity(): MainActivity {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        // Firebase Sessions' service binding, which Robolectric does not connect, throws on a background
        // thread; as on a device, the last-resort handler takes it instead of the JVM exiting.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(uncaught) { uncaught += e } }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking {
            users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1", created_at = "2026-01-05T08:00:00.000Z"))
        }
        DataPreferencesManager(app).loggedInPref = true
        // The start reads the app's own instance, whose cache follows the store in the background.
        idleUntil { app.levelContext.preferences().loggedInPref }
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).setClass(app, MainActivity::class.java))
            .setup().get()
        idleUntil { runCatching { activity.navController.currentDestination?.hasRoute(Screens.HomeScreen::class) == true }.getOrDefault(false) }
        return activity
    }

    private fun assertNothingOfTheAppsThrew() = assertEquals(emptyList<Throwable>(), synchronized(uncaught) {
        uncaught.filter { e -> e.stackTrace.any { it.className.startsWith("level.game") } }
    })

    @Test
    fun theDrawersItemsAndTheBottomTabsOpenTheirRoutes() {
        val activity = signedInActivity()
        val nav = activity.navController

        val routes: Map<String, KClass<*>> = linkedMapOf(
            "History" to Screens.HistoryScreen::class,
            "Gift a Subscription" to Screens.GiftSubscriptionParent::class,
            "App Tour" to Screens.HowToUse::class,
            "Join our Community" to Screens.WhatsappCommunityScreen::class,
            "Settings" to Screens.SettingsScreen::class,
            "Support" to Screens.SupportNavigation::class,
            "Refer and Earn" to Screens.ReferralScreen::class,
            "Reminder" to Screens.ReminderNavigation::class,
        )
        val opened = routes.keys.associateWith { title ->
            NavigationItem(title, 0).handleYouSectionClick({}, activity.eventHelper, nav, {}, activity.homeViewModel.screenStateFlow.value.currentUser, activity) {}
            idleUntil { nav.currentDestination?.hierarchy.orEmpty().any { it.hasRoute(routes.getValue(title)) } }
            val reached = nav.currentDestination?.hierarchy.orEmpty().any { it.hasRoute(routes.getValue(title)) }
            // A graph's first screen may still move on to its next one (Reminder: to its list) before going back.
            repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
            nav.popBackStack(Screens.HomeScreen::class, inclusive = false)
            idleUntil { nav.currentDestination?.hasRoute(Screens.HomeScreen::class) == true }
            reached
        }
        assertEquals(routes.keys.associateWith { true }, opened)

        // Update, rate and logout open no screen: each hands over to its own action.
        val actions = mutableListOf<String>()
        for (title in listOf("Update the app", "Rate Us", "Logout")) {
            NavigationItem(title, 0).handleYouSectionClick({ actions += "update" }, activity.eventHelper, nav, { actions += "logout" },
                activity.homeViewModel.screenStateFlow.value.currentUser, activity) { actions += "rate" }
        }
        assertEquals(listOf("update", "rate", "logout"), actions)
        assertEquals(true, nav.currentDestination?.hasRoute(Screens.HomeScreen::class))

        // Each bottom tab opens its section; Today brings the user back.
        val reached = bottomNavigationTabs.drop(1).plus(bottomNavigationTabs.first()).map { tab ->
            TabNavigationAction(nav.currentDestination, tab, activity).invoke()
            idleUntil { nav.currentDestination?.route?.contains(tab.route) == true }
            tab.screenName to (nav.currentDestination?.route?.contains(tab.route) == true)
        }
        assertEquals(listOf("Meditate", "Talk", "You", "Premium", "Today").map { it to true }, reached)
        assertNothingOfTheAppsThrew()
    }
}
