package level.game

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavDestination.Companion.hasRoute
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.io.File
import java.nio.file.Path
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The start: LevelApplication and MainActivity with the backend stand-in running. With
 * -Dstart.link=URI the activity opens that link; with -Dstart.screenshot=FILE it writes what the
 * screen shows as a PNG (README, "The start").
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    @Test
    fun theAppStartsIntoMainActivity() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        // As on a device: the runtime's last-resort handler (Crashlytics hands uncaught exceptions on
        // to it instead of exiting the JVM) and an ANDROID_ID.
        val uncaught = mutableListOf<Throwable>()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(uncaught) { uncaught += e } }
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val intent = System.getProperty("start.link")?.let { Intent(Intent.ACTION_VIEW, Uri.parse(it)) }
            ?: Intent(Intent.ACTION_MAIN)
        intent.setClass(app, MainActivity::class.java)

        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        repeat(50) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The splash chooses its next screen a second after the content is first drawn.
        val end = System.currentTimeMillis() + 20_000
        while (System.getProperty("start.link") == null && System.currentTimeMillis() < end &&
            activity.navController.currentDestination?.hierarchy.orEmpty().none { it.hasRoute(Screens.OnboardingParent::class) }) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(Lifecycle.State.RESUMED, activity.lifecycle.currentState)
        // The start recomposes the content many times; the streak widget receiver stays registered once.
        assertEquals(1, shadowOf(app).registeredReceivers.count { it.broadcastReceiver === activity.streakReceiver })
        // The app's own code throws nothing uncaught on the way (Firebase Sessions' service binding,
        // which Robolectric does not connect, is the library's own).
        assertEquals(emptyList<Throwable>(), synchronized(uncaught) {
            uncaught.filter { e -> e.stackTrace.any { it.className.startsWith("level.game") } }
        })

        // Nobody is signed in: the splash hands over to the onboarding graph.
        if (System.getProperty("start.link") == null) {
            assertTrue(activity.navController.currentDestination?.hierarchy.orEmpty()
                .any { it.hasRoute(Screens.OnboardingParent::class) })
        }

        System.getProperty("start.screenshot")?.let { path ->
            val root = activity.window.decorView
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File(path).apply { parentFile?.mkdirs() }.outputStream().use {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
        }
    }
}
