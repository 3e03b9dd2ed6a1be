/*
 * Drives SupportViewModel through one ticket's life against a BackendStandIn server loaded from
 * the seed file. The user store first gets the seeded user id and session token, and only then is
 * the view model built. After that the test sends events to check the submit button, create a
 * ticket, add a reminder and mark the ticket resolved. Each step that finishes in the background
 * is polled with waitFor, which keeps running main-looper tasks until the view model's state shows
 * the result.
 */
package level.game.feature_support.presentation

import android.os.Looper
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.feature_support.events.SupportEvents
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
import unnamed.IntStateAction

@RunWith(RobolectricTestRunner::class)
class SupportTicketsTest {
    /**
     * JUnit builds a new instance for each test, so each test starts its own server on this fixed
     * port, and stop frees it again. The port has to match the one in the image URL sent below.
     */
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    /**
     * Polls for up to 20 seconds. It runs pending main-looper tasks and sleeps 20 ms between
     * checks so background work can go on. It returns quietly on timeout, so the assertion after
     * it reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aTicketIsCreatedListedRemindedAndResolved() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        // Acquiring and at once closing a client for this authority gets that provider started
        // before the view model exists. The safe call makes this a no-op if no provider is
        // registered.
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        // copy keeps the other stored user fields. The id and token have to be in place before the
        // view model reads the user.
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        // The activity is only created, not resumed; it serves here as the ViewModelStoreOwner.
        val support = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[SupportViewModel::class.java]

        // The submit button is active only once there is a description.
        support.onEvent(SupportEvents.SubmitBtnActive)
        assertFalse(support.state.value.isSubmitBtnActive)
        support.onEvent(SupportEvents.EditDescription("The player stops after a minute"))
        support.onEvent(SupportEvents.SubmitBtnActive)
        assertTrue(support.state.value.isSubmitBtnActive)

        support.onEvent(SupportEvents.CreateIssue("The player stops after a minute", 2, listOf("http://127.0.0.1:8585/files/1"), SupportNavigationAction(NavHostController(app), 1)))
        // Waits until the refreshed list holds a ticket. The single() calls below then need
        // exactly one group with one ticket, so the seed must hold no earlier tickets for this
        // user.
        waitFor { support.state.value.currentSortedIssueList.flatMap { it.data }.isNotEmpty() }
        assertTrue(support.state.value.isReportSubmitted)
        val ticket = support.state.value.currentSortedIssueList.single().data.single()
        assertEquals("The player stops after a minute", ticket.description)
        assertEquals(listOf("http://127.0.0.1:8585/files/1"), ticket.imageUrls)
        assertFalse(ticket.isResolved)

        val reminders = mutableIntStateOf(0)
        // The test watches the reminder through this state, which starts at 0 and must read 1 once
        // the call has gone through.
        support.onEvent(SupportEvents.SetReminderEmail(ticket.ticketId, IntStateAction(reminders, 4)))
        waitFor { reminders.intValue == 1 }
        assertEquals(1, reminders.intValue)

        support.onEvent(SupportEvents.IssueResolved(ticket.ticketId, "Resolved", "Open"))
        // The resolved state is read from userReportedIssues, a different list from the sorted one
        // read after creation.
        waitFor { support.state.value.userReportedIssues.single().data.single().isResolved }
        assertEquals("Resolved", support.state.value.userReportedIssues.single().data.single().currentStatus)
        // A reminder count of 1 shows the earlier reminder is still on the ticket after it is
        // resolved.
        assertEquals(1, support.state.value.userReportedIssues.single().data.single().reminderCount)
    }
}
