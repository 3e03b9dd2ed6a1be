/*
 * Checks the breathwork view model's do-not-disturb toggle against Robolectric's shadow
 * notification manager. These tests use no backend and store no user data.
 */
package level.game.feature_breathwork.presentation

import android.app.NotificationManager
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import level.game.LevelApplication
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Do-not-disturb during a session, and the permission prompt when the app may not set it. */
@RunWith(RobolectricTestRunner::class)
class DoNotDisturbTest {
    private val app = ApplicationProvider.getApplicationContext<LevelApplication>()
    private val notifications = app.getSystemService(NotificationManager::class.java)!!

    /**
     * Each call builds a new activity, and with it a new view model.
     */
    private fun viewModel(): BreathworkViewModel {
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        return ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[BreathworkViewModel::class.java]
    }

    @Test
    fun withoutPolicyAccessTheSessionAsksForItAndLeavesTheDeviceAlone() {
        var asked = false
        val viewModel = viewModel()
        // The callback is the permission prompt; it sets asked so the test can see that it ran.
        viewModel.onEvents(BreathworkEvents.OnDndToggle(true) { asked = true })

        assertTrue(asked)
        assertFalse(viewModel.screenState.value.isDndModeOn)
        // Policy access is not granted in the shadow here, so the interruption filter stays at
        // ALL.
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, notifications.currentInterruptionFilter)
    }

    @Test
    fun withPolicyAccessTheSessionSilencesTheDeviceUntilTurnedOff() {
        // Granting access through the shadow lets the view model change the filter.
        shadowOf(notifications).setNotificationPolicyAccessGranted(true)
        val viewModel = viewModel()

        // The prompt callback fails the test if it is called at all.
        viewModel.onEvents(BreathworkEvents.OnDndToggle(true) { error("no prompt expected") })
        assertTrue(viewModel.screenState.value.isDndModeOn)
        assertEquals(NotificationManager.INTERRUPTION_FILTER_NONE, notifications.currentInterruptionFilter)

        // Turning the toggle off brings the filter back to ALL.
        viewModel.onEvents(BreathworkEvents.OnDndToggle(false) { })
        assertFalse(viewModel.screenState.value.isDndModeOn)
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, notifications.currentInterruptionFilter)
    }
}
