package level.game.utils

import android.content.Intent
import android.os.Bundle
import androidx.navigation.NavDestination.Companion.hasRoute
import com.moengage.pushbase.MoEPushHelper
import level.game.MainActivity
import level.game.RunningApp
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** Job 40: a tapped push opens its link, with the linked item, and the link's screen stays on top of the app's start (issue 31, 4 and 5). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TappedPushTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun aTappedPushOpensTheScreenOfItsLink() {
        val link = "level://musicplayer?activityId=501&imFrom=Push&isFromDeeplink=true"
        val push = Bundle().apply { putString("gcm_webUrl", link); putString("notification_id", "n-1"); putString("type", "promo") }
        // The push SDK hands a tap to the listener the app registered at its start.
        running.activity.runOnUiThread { MoEPushHelper.getInstance().messageListener!!.onNotificationClick(running.activity, push) }
        val opened = generateSequence { shadowOf(running.activity).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
        assertTrue(opened.dataString == link)

        // The system starts MainActivity with it (the push SDK's screen is on top of the app's).
        val shown = Robolectric.buildActivity(MainActivity::class.java, opened.setClass(running.app, MainActivity::class.java)).setup().get()
        assertTrue(running.waitUntil { shown.navController.currentDestination?.hasRoute(Screens.MusicPlayerScreen::class) == true })
        running.settle(4_000)
        assertTrue(shown.navController.currentDestination?.hasRoute(Screens.MusicPlayerScreen::class) == true)
        // ... with the linked track.
        assertTrue(running.waitFor("Calm Piano"))
        running.assertNothingOfTheAppThrew()
    }
}
