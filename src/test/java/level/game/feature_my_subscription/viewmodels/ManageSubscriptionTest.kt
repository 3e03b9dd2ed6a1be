package level.game.feature_my_subscription.viewmodels

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.data.UserDataRepository
import level.game.level_local_preferences.di.DataStoreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ManageSubscriptionTest {
    private val store: Path = Files.createTempFile("subscription", ".json").also { Files.delete(it) }
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), store)

    @After
    fun stop() {
        backend.stop()
        Files.deleteIfExists(store)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun anUnpaidUserSeesNoSubscriptionGetsNoFreePremiumAndACancelReasonIsKept() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val subscription = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[MySubscriptionViewModel::class.java]

        subscription.loadUserStats()
        // The subscription details load beside the stats, in a coroutine of their own: wait for both.
        waitFor { subscription.statsFlow.value.userStats != null && !subscription.statsFlow.value.isLoading && subscription.statsFlow.value.userSubscriptionDetails != null }
        val stats = subscription.statsFlow.value
        assertEquals("seed-user-1", stats.userStats?.userData?.uuid)
        // No store purchase: no subscribed product, no subscription listed.
        assertEquals("", stats.currentSubscribedProdId)
        assertTrue(stats.userSubscriptionDetails?.data.isNullOrEmpty())

        // The seven-day premium grant is not given by the stand-ins: nothing is reported.
        var granted: String? = null
        subscription.getSevenDaysPremium { granted = it }
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(null, granted)

        subscription.selectedReason.value = "Too expensive"
        subscription.otherReason.value = "Prices went up"
        var storeCancellation = false
        var paidCancellation = false
        subscription.saveUserCancelledReason({ storeCancellation = true }, { paidCancellation = true })
        waitFor { storeCancellation && Files.readString(store).contains("Too expensive") }
        // No payment gateway confirmed a cancellation, so the store's own cancellation follows.
        assertTrue(storeCancellation)
        assertFalse(paidCancellation || subscription.statsFlow.value.isCancellationLoading)
        assertTrue(Files.readString(store).contains("\"otherReason\":\"Prices went up\""))
    }
}
