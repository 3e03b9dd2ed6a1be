package level.game.utils

import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDestination.Companion.hasRoute
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.moengage.pushbase.MoEPushHelper
import java.nio.file.Files
import java.nio.file.Path
import level.game.MainActivity
import level.game.RunningApp
import level.game.feature_media_player.audio.data.MediaPlayerService
import level.game.feature_media_player.audio.presentation.AudioViewModel
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** A tapped push opens its link, with the linked item, and the link's screen stays on top of the app's start. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TappedPushTest {
    // The seed's two sleep activities (201, 302) as one series, 9.
    private val seed: Path = Files.createTempFile("seed", ".json").also { file ->
        val json = JsonParser.parseString(Files.readString(Path.of("stubs/backend/seed.json"))).asJsonObject
        json.getAsJsonArray("activities").map { it.asJsonObject }.filter { it["id"].asInt in setOf(201, 302) }.forEach { it.add("series_id", JsonPrimitive(9)) }
        Files.writeString(file, json.toString())
    }
    private val running = RunningApp(seed = seed)

    @After
    fun stop() {
        running.close()
        Files.deleteIfExists(seed)
    }

    /** Taps a push carrying [link]; the system starts MainActivity with it (the push SDK's screen is on top of the app's). */
    private fun tapPush(link: String): MainActivity {
        val push = Bundle().apply { putString("gcm_webUrl", link); putString("notification_id", "n-1"); putString("type", "promo") }
        // The push SDK hands a tap to the listener the app registered at its start.
        running.activity.runOnUiThread { MoEPushHelper.getInstance().messageListener!!.onNotificationClick(running.activity, push) }
        val opened = generateSequence { shadowOf(running.activity).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertTrue(opened.dataString == link)
        return running.start(opened)
    }

    @Test
    fun aTappedPushOpensTheScreenOfItsLink() {
        // Robolectric binds no service by itself; on a device the players get the playback service's binder.
        shadowOf(running.app).setComponentNameAndServiceForBindService(ComponentName(running.app, MediaPlayerService::class.java),
            Robolectric.buildService(MediaPlayerService::class.java).create().get().onBind(null))
        val shown = tapPush("level://musicplayer?activityId=501&imFrom=Push&isFromDeeplink=true")
        assertTrue(running.waitUntil { shown.navController.currentDestination?.hasRoute(Screens.MusicPlayerScreen::class) == true })
        running.settle(4_000)
        assertTrue(shown.navController.currentDestination?.hasRoute(Screens.MusicPlayerScreen::class) == true)
        // ... with the linked track.
        assertTrue(running.waitFor("Calm Piano"))

        // A sleep series' link (series, track, then flags and origin as path segments) plays the series from the linked track.
        val series = tapPush("level://seriessleepplayernav/9/302/true/false/Push/Push/false")
        assertTrue(running.waitUntil { series.navController.currentDestination?.hasRoute(Screens.SeriesSleepPlayer::class) == true })
        assertTrue(running.waitUntil { ViewModelProvider(series)[AudioViewModel::class.java].currentPlayingActivityId == "302" })
        running.assertNothingOfTheAppThrew()
    }
}
