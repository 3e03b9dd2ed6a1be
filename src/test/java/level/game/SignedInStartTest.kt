package level.game

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.core.content.ContextCompat
import androidx.navigation.NavDeepLinkRequest
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.level_core.constants.Screens
import level.game.level_core.data.DataPreferencesManager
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

/** The start for someone already signed in on this device: the splash hands over to the Today tab. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class SignedInStartTest {
    // The seed user with the goals the server keeps for them.
    private val store = Files.createTempFile("start", ".json").also {
        Files.writeString(it, """{"users":{"seed-user-1":{"uuid":"seed-user-1","name":"Sample User","jwt_token":"seed-session-1","created_at":"2026-01-05T08:00:00.000Z","goal":"3,2,1"}}}""")
    }
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), store)

    @After
    fun stop() {
        backend.stop()
        Files.deleteIfExists(store)
    }

    private fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aSignedInUserStartsOnTheTodayTab() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        val uncaught = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(uncaught) { uncaught += e } }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking {
            users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1", created_at = "2026-01-05T08:00:00.000Z"))
        }
        val preferences = DataPreferencesManager(app)
        preferences.loggedInPref = true
        // The start reads the app's own instance, whose cache follows the store in the background.
        idleUntil { app.levelContext.preferences().loggedInPref }
        // The device's push token as Firebase keeps it once fetched (Robolectric has no Play services to fetch one).
        File(ContextCompat.getNoBackupFilesDir(app), "com.google.android.gms.appid-no-backup").createNewFile()
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit()
            .putString("|T|000000000000|*", """{"token":"device-push-token","appVersion":"1","timestamp":${System.currentTimeMillis()}}""").commit()

        val activity = Robolectric.buildActivity(MainActivity::class.java, Intent(Intent.ACTION_MAIN).setClass(app, MainActivity::class.java))
            .setup().get()
        idleUntil { runCatching { activity.navController.currentDestination?.hasRoute(Screens.HomeScreen::class) == true }.getOrDefault(false) }
        assertTrue(activity.navController.currentDestination?.hasRoute(Screens.HomeScreen::class) == true)
        // A link from a push resolves, in the app's graph, to the destination it names; an unknown one to none.
        val link = NavDeepLinkRequest.Builder.fromUri(Uri.parse("level://playlistplayer?imFrom=push&playlistId=5&activityType=2&index=0")).build()
        assertTrue(activity.navController.graph.matchDeepLink(link)?.destination?.hasRoute(Screens.PlaylistPlayer::class) == true)
        assertEquals(null, activity.navController.graph.matchDeepLink(NavDeepLinkRequest.Builder.fromUri(Uri.parse("level://nowhere")).build()))
        // The start sends the app activity, whose answer brings the user's goals.
        idleUntil { app.levelContext.preferences().userGoals == "3,2,1" }
        assertTrue(Files.readString(store).contains("\"path\":\"/v1/appActivity\""))
        assertEquals("3,2,1", app.levelContext.preferences().userGoals)
        assertEquals(emptyList<Throwable>(), synchronized(uncaught) {
            uncaught.filter { e -> e.stackTrace.any { it.className.startsWith("level.game") } }
        })
    }
}
