/*
 * Runs FreeTrialViewModel against the seeded BackendStandIn in three steps. LoadData brings the
 * server's trial length of seven days. A buy click without billing never calls its callback and
 * never reaches the purchased-and-acknowledged state. GetFreeTrialExpiryDate sets a date seven
 * days out while days is set back to three. A uuid and token are written to the user store before
 * an activity is built to host the view model.
 */
package level.game.feature_free_trial.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_free_trial.presentation.states.FreeTrialEvents
import level.game.feature_free_trial.presentation.viewmodel.FreeTrialViewModel
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.data.PaymentProcessor
import level.game.level_core.data.UserDataRepository
import level.game.level_local_preferences.di.DataStoreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FreeTrialTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    /**
     * A bounded poll of up to 20 seconds that pumps the main looper about every 20 ms and returns
     * silently on timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theTrialShowsTheServersDaysAndBuyingWithoutBillingLeavesTheUserUnpaid() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        val trial = ViewModelProvider(activity)[FreeTrialViewModel::class.java]

        trial.onEvent(FreeTrialEvents.LoadData)
        // The seed offers seven days (the screen's fallback is three).
        waitFor { trial.state.value.days == 7 }
        assertEquals(7, trial.state.value.days)
        // The end date is compared as text in the "dd MMMM yyyy" pattern, three days from today on
        // the test's clock. A run that crosses midnight between the load and this line would
        // compare against the wrong day.
        assertEquals(LocalDate.now().plusDays(3).format(DateTimeFormatter.ofPattern("dd MMMM yyyy")), trial.state.value.freeTrialEndData)

        // The billing stand-in sells nothing: the purchase check stays in force.
        var appActivityCalled = false
        trial.onEvent(FreeTrialEvents.OnBuyClicked(activity) { appActivityCalled = true })
        // When nothing happens there is no state to wait for, so a fixed 100 rounds of about 20 ms
        // each (roughly two seconds) give any purchase callback time to arrive.
        repeat(100) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertFalse(appActivityCalled)
        assertFalse(trial.state.value.currentPaymentState == PaymentProcessor.ProductState.PRODUCT_STATE_PURCHASED_AND_ACKNOWLEDGED)

        // Asking for the expiry date resets the screen to a trial ending in seven days.
        trial.onEvent(FreeTrialEvents.GetFreeTrialExpiryDate)
        // Read without pumping the looper, in the "yyyy/MM/dd" pattern rather than the full-month
        // pattern above.
        assertEquals(LocalDate.now().plusDays(7).format(DateTimeFormatter.ofPattern("yyyy/MM/dd")), trial.state.value.updatedFreeTrialDate)
        assertEquals(3, trial.state.value.days)
    }
}
