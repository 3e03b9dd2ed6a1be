/*
 * Exercises GiftSubscriptionViewModel against the seeded BackendStandIn for a user with no premium
 * date and country code IN. Templates and discounts load, and two gift products are priced. The
 * last template and the three-month gift are submitted and end in PAYMENT_FAILED with the Razorpay
 * gateway, and the purchase history stays empty. An unknown coupon is then refused while the
 * stored premium date stays empty. Between events the test reads screenState, with waitFor pumping
 * the main looper until each async result lands; ResetRedemptionState finally returns the coupon
 * flow to Idle.
 */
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
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.PaymentProcessor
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
class GiftRedeemTest {
    /**
     * Started with the test instance on port 8585 and stopped after each test.
     */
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
    fun aChosenGiftStaysUnpaidAndAnUnknownCodeRedeemsNothing() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        // premium_till is cleared so that the later checks can show redemption stored nothing.
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1", premium_till = "")) }
        // A user in India pays gifts through Razorpay, in rupees.
        DataPreferencesManager(app).userCountryCode = "IN"
        // The country code is polled back until it reads IN, so the view model built next sees it.
        waitFor { DataPreferencesManager(app).userCountryCode == "IN" }
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        val gift = ViewModelProvider(activity)[GiftSubscriptionViewModel::class.java]
        val state = gift.screenState

        gift.onEvent(GiftSubscriptionEvents.LoadTemplates(app))
        waitFor { state.value.giftTemplates.isNotEmpty() }
        assertEquals(listOf("For you", "Sweet dreams"), state.value.giftTemplates.map { it.headerText })
        // Each discount is cast through Number before comparing, so a value held as 10.0 or 10L
        // still matches 10.
        assertEquals(listOf(0, 10, 20), state.value.discounts.map { (it as Number).toInt() })

        // A template and the three-month gift are chosen; no payment is taken here, so the purchase fails and no gift is made.
        waitFor { state.value.giftProducts.isNotEmpty() }
        // Products are compared as id and price pairs in the order the state holds them.
        assertEquals(listOf("level.game.gift3" to 599, "level.game.gift6" to 999), state.value.giftProducts.map { it.productId to it.price })
        assertEquals("\u20b9", state.value.currency)
        val template = state.value.giftTemplates.last()
        gift.onEvent(GiftSubscriptionEvents.OnTemplateSelected(template))
        // The duration check below ties the 3 in this event to the selected product's duration of
        // 3.
        gift.onEvent(GiftSubscriptionEvents.OnGiftAmountChanged(1, 3))
        // Choosing a template is expected to copy its image URL and its own custom message into
        // the selection fields.
        assertEquals(template.imageUrl to template.customMessage, state.value.selectedTemplateUrl to state.value.customizedMessage)
        assertEquals(3, state.value.selectedProduct?.duration)
        gift.onEvent(GiftSubscriptionEvents.OnSubmit(activity))
        // The wait ends on PAYMENT_FAILED, and the gateway and success flag are read from that
        // same state.
        waitFor { state.value.productState == PaymentProcessor.ProductState.PAYMENT_FAILED }
        assertEquals(PaymentProcessor.ProductState.PAYMENT_FAILED, state.value.productState)
        assertEquals("Razorpay", state.value.paymentGateway)
        assertFalse(state.value.isPurchaseSuccessful)
        gift.onEvent(GiftSubscriptionEvents.LoadPurchasedGifts(app))
        waitFor { state.value.giftsHistoryList != null }
        assertTrue(state.value.giftsHistoryList!!.purchasedGifts.isEmpty())

        // The stand-ins hold no gift: the code is refused, kept for correction, and no premium is stored.
        gift.onEvent(GiftSubscriptionEvents.OnCouponCodeChanged("GIFT-2026"))
        gift.onEvent(GiftSubscriptionEvents.OnCouponCodeRedeemClicked(app))
        waitFor { state.value.couponRedemptionState == GiftRedeemScreenStates.UnSuccessful }
        // About 20 further looper rounds let any late update replace the refusal, so the
        // assertions after them see the settled state.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertEquals(GiftRedeemScreenStates.UnSuccessful, state.value.couponRedemptionState)
        assertEquals("GIFT-2026", state.value.writtenCouponCode)
        // Both the screen state's premium date and the stored user's premium_till must still be
        // empty after the refusal.
        assertEquals("", state.value.premiumMembershipTill)
        assertEquals("", runBlocking { users.data.first().premium_till })

        gift.onEvent(GiftSubscriptionEvents.ResetRedemptionState)
        // The reset is awaited rather than read at once, since it is not known to apply
        // synchronously.
        waitFor { state.value.couponRedemptionState == GiftRedeemScreenStates.Idle }
        assertEquals(GiftRedeemScreenStates.Idle, state.value.couponRedemptionState)
    }
}
