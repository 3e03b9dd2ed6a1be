package level.game.level_deeplinks

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import androidx.navigation.NavDestination.Companion.hasRoute
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.MainActivity
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.constants.Screens
import level.game.level_core.data.Deeplink
import level.game.level_core.data.UserDataRepository
import level.game.level_local_preferences.di.DataStoreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A share link opened in the app (levelGameApp://main?...) is resolved, through the attribution SDK, to its activity, whose player opens. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IncomingLinkTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    @Test
    fun anActivityShareLinkResolvesToThatActivity() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        // The Firebase sessions library fails under Robolectric on a background thread: kept from ending the run; the app's own faults are asserted.
        val uncaught = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(uncaught) { uncaught += e } }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1", created_at = "2026-01-05T08:00:00.000Z")) }
        DataPreferencesManager(app).loggedInPref = true
        // The flag is stored in the background; the start reads it, from the app's own instance (whose cache
        // follows the store), to choose between the link and the onboarding.
        val end = System.currentTimeMillis() + 60_000
        while (!app.levelContext.preferences().loggedInPref && System.currentTimeMillis() < end) Thread.sleep(20)

        // The link the app's share sheet makes for the meditation with id 101 (ShareLinkTest).
        val link = Uri.parse("levelGameApp://main?deep_link_value=activity&deep_link_sub1=Mind_101")
        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_VIEW, link).setClass(app, MainActivity::class.java))
            .setup().get()
        while (activity.levelContext.deeplink.value == Deeplink.None && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(Deeplink.Activity("Mind_101"), activity.levelContext.deeplink.value)
        // ... and opens that meditation's player (its route hands over to the audio player).
        val nav = activity.navController
        while (nav.currentDestination?.hasRoute(Screens.AudioPlayerScreen::class) != true && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(nav.currentDestination?.route.toString(), nav.currentDestination?.hasRoute(Screens.AudioPlayerScreen::class) == true)
        assertTrue(nav.currentBackStack.value.any { it.destination.hasRoute(Screens.MediationPlayer::class) })
        assertEquals(emptyList<Throwable>(), synchronized(uncaught) {
            uncaught.filter { e -> e.stackTrace.any { it.className.startsWith("level.game") } }
        })
    }
}
