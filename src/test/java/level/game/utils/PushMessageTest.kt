/*
 * Feeds NotificationService a new token and three data messages, then checks through
 * MoEngageStandInStore that the token reached the engagement platform and that only one push was
 * logged as Notification Received. That push is the one from moengage that carries a title. Of the
 * other two, one comes from moengage with no title and the other from a different sender.
 */
package level.game.utils

import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.moengage.core.MoEngageStandInStore
import level.game.LevelApplication
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The push service hands the token and the engagement platform's pushes on; silent ones are not counted as shown. */
@RunWith(RobolectricTestRunner::class)
class PushMessageTest {
    private val app = ApplicationProvider.getApplicationContext<LevelApplication>()

    /**
     * Builds a data-only message for the given sender, with the pairs as its payload.
     */
    private fun push(vararg data: Pair<String, String>) = RemoteMessage.Builder("level@fcm.googleapis.com").setData(mapOf(*data)).build()

    @Test
    fun aShownPushIsLoggedAsReceivedAndTheTokenReachesThePlatform() {
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val service = Robolectric.buildService(NotificationService::class.java).create().get()

        service.onNewToken("fcm-token-1")
        service.onMessageReceived(push("push_from" to "moengage"))
        service.onMessageReceived(push("push_from" to "other", "gcm_title" to "Not ours"))
        service.onMessageReceived(push("push_from" to "moengage", "gcm_title" to "Your streak", "gcm_alert" to "Keep it going", "gcm_webUrl" to "level://today"))

        assertEquals("fcm-token-1", MoEngageStandInStore.pushToken(app))
        val received = MoEngageStandInStore.events().filter { it.name == "Notification Received" }
        // Only the titled moengage push is expected; the silent one and the other sender's push
        // must not be logged.
        assertEquals(listOf("Your streak"), received.map { it.attributes["gcm_title"] })
        assertEquals("level://today", received.single().attributes["gcm_webUrl"])
    }
}
