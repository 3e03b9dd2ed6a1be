/*
 * Covers the community join action in three ways. First, SwitchedAction with code 4 is invoked
 * directly on a bare activity. Second, an unpaid user taps join on the community page opened by
 * deep link. Third, a subscriber reaches the same page from the drawer. WhatsApp is simulated by
 * installing its package in Robolectric's package manager and registering an activity that
 * resolves a chat.whatsapp.com view intent; before that, the action is expected to show an install
 * toast and start nothing. The subscriber test builds its own seed copy and Firebase token, then
 * clears the plan from the shared user store.
 */
package level.game.ui

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import app.actions.SwitchedAction
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.JsonParser
import java.io.File
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.RunningApp
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.feature_support.presentation.SupportViewModel
import level.game.level_core.constants.Screens
import level.game.level_core.data.UserDataRepository
import level.game.level_local_preferences.di.DataStoreModule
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
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CommunityLinkTest {
    @Test
    fun joiningTheCommunityOpensItsChatInWhatsAppOrAsksToInstallIt() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val screen = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        // The SupportViewModel's eventHelper is the event sink that each SwitchedAction below is
        // given.
        val events = ViewModelProvider(screen)[SupportViewModel::class.java].eventHelper
        var dialogShown = false

        // Not yet enabled: the header's own dialog opens instead.
        SwitchedAction(4, events, { dialogShown = true }, screen, false).invoke()
        assertTrue(dialogShown)

        // The action is now enabled, but no package resolves the chat intent yet, so only the
        // toast is expected and no activity may start.
        SwitchedAction(4, events, {}, screen, true).invoke()
        assertEquals("Please install WhatsApp", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(screen).nextStartedActivity)

        val packages = shadowOf(app.packageManager)
        // Installing the package alone is not enough: the chat intent must also resolve to an
        // activity, so a ResolveInfo is registered for exactly that URI and package.
        packages.installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        val chat = Intent(Intent.ACTION_VIEW, Uri.parse("https://chat.whatsapp.com/INVITE_CODE")).setPackage("com.whatsapp")
        packages.addResolveInfoForIntent(chat, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.whatsapp"; name = "com.whatsapp.Main" }
        })
        SwitchedAction(4, events, {}, screen, true).invoke()
        // nextStartedActivity takes the next recorded start from the activity.
        val opened = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("com.whatsapp" to "chat.whatsapp.com", opened.`package` to opened.data?.host)
    }

    @Test
    fun anUnpaidUsersJoinOnTheCommunityPageOpensThePlans() {
        // This deep link is expected to bring up the community page that shows the join text.
        val page = Intent(Intent.ACTION_VIEW, Uri.parse("level://main?deep_link_value=page&deep_link_sub1=11"))
        RunningApp(intent = page).use { running ->
            assertTrue(running.waitFor("tap here to join") && running.tap("tap here to join"))
            // For a user without a plan, the join leads to the payment screens instead of a chat.
            assertTrue(running.waitUntil { running.isAt(Screens.PaymentParent::class) })
            running.assertNothingOfTheAppThrew()
        }
    }

    @Test
    fun aSubscribersJoinOnTheCommunityPageOpensItsChatInWhatsApp() {
        // A subscriber in this test's own copy of the seed.
        val seed = Files.createTempFile("seed", ".json").also { file ->
            val json = JsonParser.parseString(Files.readString(Path.of("stubs/backend/seed.json"))).asJsonObject
            // Only the temporary copy gains a yearly premium subscription_type for seed-user-1;
            // the shared seed file is left unchanged.
            json.getAsJsonObject("users").getAsJsonObject("seed-user-1").add("subscription_type", JsonParser.parseString("""{"id":1,"type":"premium","plan_type":"yearly"}"""))
            Files.writeString(file, json.toString())
        }
        // The device's push token as Firebase keeps it (SignedInStartTest), so the start asks for the app activity; Firebase
        // and its token store start again with this test's app (those an earlier test of this JVM started keep that test's).
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        FirebaseApp.clearInstancesForTest()
        ReflectionHelpers.setStaticField(FirebaseMessaging::class.java, "store", null)
        File(ContextCompat.getNoBackupFilesDir(app), "com.google.android.gms.appid-no-backup").createNewFile()
        app.getSharedPreferences("com.google.android.gms.appid", 0).edit()
            .putString("|T|000000000000|*", """{"token":"device-push-token","appVersion":"1","timestamp":${System.currentTimeMillis()}}""").commit()
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply { packageName = "com.whatsapp" })
        packages.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://chat.whatsapp.com/INVITE_CODE")).setPackage("com.whatsapp"),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "com.whatsapp"; name = "com.whatsapp.Main" } })
        // use closes the running app even when an assertion inside fails.
        RunningApp(seed = seed).use { running ->
            // The start's app activity makes the user a subscriber; the drawer then offers the community.
            assertTrue(running.waitUntil { running.activity.levelContext.isPremium.value })
            assertTrue(running.tap("Menu") && running.waitFor("Join our Community") && running.tap("Join our Community"))
            assertTrue(running.waitFor("tap here to join") && running.tap("tap here to join"))
            // Several activities may have started by now, so those before the first ACTION_VIEW
            // intent are skipped; if none exists, the sequence ends at null and first throws.
            val opened = generateSequence { shadowOf(running.activity).nextStartedActivity }.first { it.action == Intent.ACTION_VIEW }
            assertEquals("com.whatsapp" to "chat.whatsapp.com", opened.`package` to opened.data?.host)
            running.assertNothingOfTheAppThrew()
        }
        // The app's stored user outlives the test in this JVM: the next test's user has no plan.
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(subscription_type = null)) }
        Files.deleteIfExists(seed)
    }
}
