/*
 * Drives PaymentsViewModel against BackendStandIn, served on port 8585 from the seed file. A
 * signed-in, non-premium session is written to the user store before the activity and view model
 * are built. The test then loads the plan cards, then the FAQs, then runs a buy that no gateway
 * order can complete. Each step waits on the exposed page state, not on a callback. The run ends
 * by checking that the buy left the stored premium_till empty.
 */
package level.game.feature_payments.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.data.UserDataRepository
import level.game.level_local_preferences.di.DataStoreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PlansPageTest {
    /**
     * Each test instance starts its own backend; stop() shuts it down after the test.
     */
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)
    /**
     * Main-dispatcher scope for the collector launched in the test; cancelling it in stop() ends
     * that collection.
     */
    private val screen = CoroutineScope(Dispatchers.Main)

    @After
    fun stop() {
        screen.cancel()
        backend.stop()
    }

    /**
     * Polls for up to 20 seconds, running queued main-looper tasks every 20 ms. On timeout it
     * returns quietly, so the assertion that follows reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun thePlansAreShownUnboughtAndABuyWithNoGatewayOrderStaysUnpaid() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        // Acquires and at once closes a client for this authority; the ?. lets the test go on when
        // none is found.
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        // An empty premium_till marks the user as not premium; the same value is checked again
        // after the buy.
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1", premium_till = "")) }
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        val payments = ViewModelProvider(activity)[PaymentsViewModel::class.java]
        // The screen collects the page state while it is shown.
        screen.launch { payments.paymentPageState.collect {} }
        val state = payments.paymentPageState

        payments.onEvent(PaymentPageEvents.LoadUiData("get_ui_data"))
        // Both conditions are needed: the cards alone can arrive while loading is still true.
        waitFor { state.value.productCardDetails.isNotEmpty() && !state.value.isLoadingUiData }
        assertEquals(listOf("Yearly", "Monthly"), state.value.productCardDetails.map { it.name })
        // The yearly plan is preselected.
        assertEquals("premium_yearly", state.value.selectedProductId)
        assertFalse(state.value.productCardDetails.any { it.isPurchased })

        payments.onEvent(PaymentPageEvents.LoadFAQs)
        waitFor { state.value.faqs != null }
        assertEquals("Can I cancel any time?", state.value.faqs?.data?.first()?.question)

        // No gateway creates an order here, so the buy ends in an error and nothing is bought.
        payments.onEvent(PaymentPageEvents.OnBuyClicked(activity, productId = "premium_yearly", price = 1499.0))
        // Either gateway's error counts, so the test does not fix which gateway handles the buy.
        waitFor { state.value.razorpayError != null || state.value.stripeError != null }
        // About 400 ms of further idling lets any late update land before loading, purchase and
        // premium state are checked.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(state.value.razorpayError != null || state.value.stripeError != null)
        assertFalse(state.value.isLoadingUiData)
        assertNull(payments.purchaseCompleted.value)
        assertEquals("", runBlocking { users.data.first().premium_till })
    }
}
