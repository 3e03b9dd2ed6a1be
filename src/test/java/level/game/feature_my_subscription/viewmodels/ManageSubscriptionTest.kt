package level.game.feature_my_subscription.viewmodels

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import androidx.lifecycle.ViewModelProvider
import java.nio.file.Files
import java.nio.file.Path
import level.game.RunningApp
import level.game.level_core.constants.Screens
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ManageSubscriptionTest {
    private val store: Path = Files.createTempFile("subscription", ".json").also { Files.delete(it) }
    private val running = RunningApp(store = store)

    @After
    fun stop() {
        running.close()
        Files.deleteIfExists(store)
    }

    @Test
    fun anUnpaidUserSeesNoSubscriptionGetsNoFreePremiumAndACancelReasonIsKept() {
        val subscription = ViewModelProvider(running.activity)[MySubscriptionViewModel::class.java]

        subscription.loadUserStats()
        // The subscription details load beside the stats, in a coroutine of their own: wait for both.
        running.waitUntil { subscription.statsFlow.value.userStats != null && !subscription.statsFlow.value.isLoading && subscription.statsFlow.value.userSubscriptionDetails != null }
        val stats = subscription.statsFlow.value
        assertEquals("seed-user-1", stats.userStats?.userData?.uuid)
        // No store purchase: no subscribed product, no subscription listed.
        assertEquals("", stats.currentSubscribedProdId)
        assertTrue(stats.userSubscriptionDetails?.data.isNullOrEmpty())

        // The seven-day premium grant is not given by the stand-ins: nothing is reported.
        var granted: String? = null
        subscription.getSevenDaysPremium { granted = it }
        running.settle(1_000)
        assertEquals(null, granted)

        // From Settings: a reason, then "Cancel subscription" on the last page. With no offer to show, the
        // reason is kept and, as no payment gateway confirmed a cancellation, the store's own page opens.
        val storePage = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
        shadowOf(running.app.packageManager).addResolveInfoForIntent(storePage, ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = "com.android.vending"; name = "Subscriptions" }
        })
        assertTrue(running.fromTheDrawer("Settings") && running.waitUntil { running.isAt(Screens.SettingsScreen::class) })
        assertTrue(running.tap("Manage Subscription") && running.tap("Continue to cancel membership"))
        assertTrue(running.waitFor("Select a reason") && running.tap("It's too expensive") && running.type("Prices went up"))
        assertTrue(running.tap("Continue cancellation") && running.waitFor("Are you sure you want to cancel?"))
        shadowOf(running.app).clearNextStartedActivities()
        assertTrue(running.tap("Cancel subscription"))
        assertTrue(running.waitUntil { shadowOf(running.app).nextStartedActivity?.data == storePage.data })
        assertTrue(running.waitUntil { Files.readString(store).contains("\"otherReason\":\"Prices went up\"") })
        running.assertNothingOfTheAppThrew()
    }
}
