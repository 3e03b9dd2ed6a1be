package level.game.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.actions.SwitchedAction
import level.game.LevelApplication
import level.game.RunningApp
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.feature_support.presentation.SupportViewModel
import level.game.level_core.constants.Screens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityLinkTest {
    @Test
    fun joiningTheCommunityOpensItsChatInWhatsAppOrAsksToInstallIt() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val screen = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        val events = ViewModelProvider(screen)[SupportViewModel::class.java].eventHelper
        var dialogShown = false

        // Not yet enabled: the header's own dialog opens instead.
        SwitchedAction(4, events, { dialogShown = true }, screen, false).invoke()
        assertTrue(dialogShown)

        SwitchedAction(4, events, {}, screen, true).invoke()
        assertEquals("Please install WhatsApp", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)

        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val chat = Intent(Intent.ACTION_VIEW, Uri.parse("https://chat.whatsapp.com/INVITE_CODE")).setPackage("com.whatsapp")
        packages.addResolveInfoForIntent(chat, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.whatsapp"; name = "com.whatsapp.Main" }
        })
        SwitchedAction(4, events, {}, screen, true).invoke()
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("com.whatsapp" to "chat.whatsapp.com", opened.`package` to opened.data?.host)
    }

    @Test
    fun anUnpaidUsersJoinOnTheCommunityPageOpensThePlans() {
        val page = Intent(Intent.ACTION_VIEW, Uri.parse("level://main?deep_link_value=page&deep_link_sub1=11"))
        RunningApp(intent = page).use { running ->
            assertTrue(running.waitFor("tap here to join") && running.tap("tap here to join"))
            assertTrue(running.waitUntil { running.isAt(Screens.PaymentParent::class) })
            running.assertNothingOfTheAppThrew()
        }
    }
}
