/*
 * Runs the whole app with RunningApp on a server seeded from a temporary copy of the seed whose
 * latest_version is newer than the app. It taps the update prompt on Today and checks that the
 * changelog screen shows its entry and asks for portrait orientation.
 */
package level.game.feature_today

import android.content.pm.ActivityInfo
import java.nio.file.Files
import java.nio.file.Path
import level.game.RunningApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WhatsNewStartTest {
    // The server has a newer version than this app's 3.0.339.
    private val seed = Files.createTempFile("seed", ".json").also {
        // The replace needs the exact text, spacing included. If the seed's formatting differs,
        // nothing changes and no update is offered.
        Files.writeString(it, Files.readString(Path.of("stubs/backend/seed.json")).replace("\"latest_version\": \"3.0.339\"", "\"latest_version\": \"3.0.400\""))
    }
    /**
     * seed is set up before running, because Kotlin initialises properties in the order they are
     * declared.
     */
    private val running = RunningApp(seed = seed)

    @After
    fun stop() {
        running.close()
        // The temporary seed is deleted only after the app and its server are closed.
        Files.deleteIfExists(seed)
    }

    @Test
    fun todayOffersTheUpdateAndWhatsNewListsItsChanges() {
        // && stops early, so the tap is not tried if the prompt never appears.
        assertTrue(running.waitFor("A new version is ready.") && running.tap("A new version is ready."))
        assertTrue(running.waitFor("Workout planner"))
        // The changelog is a vertical list: the screen asks for portrait.
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, running.activity.requestedOrientation)
        running.assertNothingOfTheAppThrew()
    }
}
