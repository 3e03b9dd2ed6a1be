package level.game.level_core.data

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.moengage.core.MoEngageStandInStore
import java.nio.file.Files
import java.nio.file.Path
import level.game.LevelApplication
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.feature_support.presentation.SupportViewModel
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/** An app event reaches the engagement platform and the attribution server with its properties. */
@RunWith(RobolectricTestRunner::class)
class AnalyticsEventTest {
    /**
     * The file is deleted right after it is created, so it is absent until the server writes its
     * log; attributionEvent returns null until then.
     */
    private val store: Path = Files.createTempFile("events", ".json").also { Files.delete(it) }
    /**
     * The third argument is where the server writes the requests it receives.
     */
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), store)

    @After
    fun stop() {
        backend.stop()
        Files.deleteIfExists(store)
    }

    /** The properties of the first event named [id] that the stand-in received from the attribution SDK. */
    private fun attributionEvent(id: String): JSONObject? {
        // A missing log means nothing has been received yet.
        if (!Files.exists(store)) return null
        val log = JSONObject(Files.readString(store)).getJSONArray("received")
        // Keeps only requests to the event path, takes each body's event object, and returns the
        // "ev" object of the first event whose id matches.
        return (0 until log.length()).map { log.getJSONObject(it) }
            .filter { it.getString("path") == "/zalvivio/event" }
            .mapNotNull { it.optJSONObject("body")?.optJSONObject("event") }
            .firstOrNull { it.optString("id") == id }?.optJSONObject("ev")
    }

    @Test
    fun aButtonClickReachesTheStandInsWithItsProperties() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        // As on a device: the app runs in its default process, where WorkManager runs the SDK's queued calls once
        // the network is up, and the attribution SDK has reported this install on an earlier start (its own flag).
        app.applicationInfo.processName = app.packageName
        val connectivity = app.getSystemService(ConnectivityManager::class.java)!!
        // The active network gets both the internet and validated capabilities, so work held back
        // until the network is up can run.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, ShadowNetworkCapabilities.newInstance().also {
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(it).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        })
        // commit() writes at once, so the flag is set before the SDK starts with the view model
        // below.
        app.getSharedPreferences("zalvivio_sdk_prefs", 0).edit().putBoolean("is_install_tracked", true).commit()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        // The helper comes from a view model, so it is built by the app's wiring rather than by
        // hand.
        val events = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[SupportViewModel::class.java].eventHelper

        // position is passed as an extra property beside the button name and the source.
        events.buttonClickedEvent("Join Community", "Drawer", extras = mapOf("position" to "3"))

        val names = listOf("buttonName", "fromWhere", "position", "platform")
        // Read right away, with no wait, and single() needs exactly one event of this name.
        val moEngage = MoEngageStandInStore.events().single { it.name == "Button Clicked" }.attributes
        // platform is not passed in the call; the helper adds it.
        assertEquals(listOf("Join Community", "Drawer", "3", "Android"), names.map { moEngage[it] })
        // Up to 60 seconds, since this call goes through queued work once the network counts as
        // up.
        val end = System.currentTimeMillis() + 60_000
        while (attributionEvent("button_clicked") == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
        val sent = attributionEvent("button_clicked")
        assertNotNull(sent)
        // The same four values, as strings, in the event the server recorded.
        assertEquals(listOf("Join Community", "Drawer", "3", "Android"), names.map { sent!!.optString(it) })
    }
}
