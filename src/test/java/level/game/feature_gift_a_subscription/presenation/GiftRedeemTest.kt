package level.game.feature_gift_a_subscription.presenation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_gift_a_subscription.presenation.screens.GiftRedeemScreenStates
import level.game.feature_gift_subscription.presentation.states.GiftSubscriptionEvents
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.data.UserDataRepository
import level.game.level_local_preferences.di.DataStoreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GiftRedeemTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun giftTemplatesLoadAndAnUnknownCodeRedeemsNothing() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1", premium_till = "")) }
        val gift = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[GiftSubscriptionViewModel::class.java]
        val state = gift.screenState

        gift.onEvent(GiftSubscriptionEvents.LoadTemplates(app))
        waitFor { state.value.giftTemplates.isNotEmpty() }
        assertEquals(listOf("For you", "Sweet dreams"), state.value.giftTemplates.map { it.headerText })
        assertEquals(listOf(0, 10, 20), state.value.discounts.map { (it as Number).toInt() })

        // The stand-ins hold no gift: the code is refused, kept for correction, and no premium is stored.
        gift.onEvent(GiftSubscriptionEvents.OnCouponCodeChanged("GIFT-2026"))
        gift.onEvent(GiftSubscriptionEvents.OnCouponCodeRedeemClicked(app))
        waitFor { state.value.couponRedemptionState == GiftRedeemScreenStates.UnSuccessful }
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(GiftRedeemScreenStates.UnSuccessful, state.value.couponRedemptionState)
        assertEquals("GIFT-2026", state.value.writtenCouponCode)
        assertEquals("", state.value.premiumMembershipTill)
        assertEquals("", runBlocking { users.data.first().premium_till })

        gift.onEvent(GiftSubscriptionEvents.ResetRedemptionState)
        waitFor { state.value.couponRedemptionState == GiftRedeemScreenStates.Idle }
        assertEquals(GiftRedeemScreenStates.Idle, state.value.couponRedemptionState)
    }
}
