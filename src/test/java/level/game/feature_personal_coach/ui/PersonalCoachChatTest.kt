/*
 * Exercises PersonalCoachViewModel against BackendStandIn with a seeded session. It first waits
 * for the opening quote and the history load. It then sends a question, which must switch the
 * screen to the chat and yield a user item followed by a reply with recommendations. It ends by
 * loading the chat history, where the new conversation appears.
 */
package level.game.feature_personal_coach.ui

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_personal_coach.ui.events.CoachScreenState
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
class PersonalCoachChatTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    /**
     * Polls for up to 20 seconds, idling the main looper every 20 ms. It returns quietly on
     * timeout.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Writes the signed-in session before the activity exists, so the view model built for it
     * finds the user.
     */
    private fun viewModel(): PersonalCoachViewModel {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        return ViewModelProvider(activity)[PersonalCoachViewModel::class.java]
    }

    @Test
    fun aQuestionToTheCoachGetsAReplyWithMatchingPracticesAndStartsAConversation() {
        val vm = viewModel()
        // The opening's history load (empty yet) lands too, so it can't overwrite the later one.
        waitFor { vm.uiState.value.quote.isNotEmpty() && !vm.uiState.value.isHistoryLoading }
        assertEquals("Small steps, every day.", vm.uiState.value.quote)
        // The seed gives two practices for today, in this order.
        assertEquals(listOf("Breathe", "Rest"), vm.uiState.value.todayObjects.map { it.title })

        vm.onWrittenMessageChanged("Help me sleep")
        vm.onSendMessage()
        // The screen reaching CHAT marks the reply's arrival.
        waitFor { vm.uiState.value.screenState == CoachScreenState.CHAT }
        val items = vm.uiState.value.chatItems
        // One user item, then one reply item.
        assertEquals(listOf(true, false), items.map { it.isUser })
        assertEquals("Help me sleep", items[0].message)
        // The reply's recommendations come back in this id order.
        assertEquals(listOf(101, 103, 201), items[1].recommendations?.map { it.id })
        // The backend's conversation id is kept, and the input is cleared after sending.
        assertEquals("c1", vm.uiState.value.conversationId)
        assertEquals("", vm.uiState.value.currentWrittenMessage)

        vm.loadChatHistory()
        waitFor { vm.uiState.value.chatHistory.isNotEmpty() }
        // The conversation is listed under the question that started it.
        assertEquals(listOf("Help me sleep"), vm.uiState.value.chatHistory.map { it.title })
    }
}
