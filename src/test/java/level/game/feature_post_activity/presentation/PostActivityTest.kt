/*
 * Covers PostActivityViewModel against BackendStandIn with a seeded session. One test posts a
 * review, then loads the activity page and finds it. Another counts notification-permission
 * denials until the prompt stops, then checks that a new view model reads the stored count. A
 * third writes a journal answer, saves it, and finds it both in the Room table and in
 * DiaryViewModel's month history. Each wait polls state, since the work runs in coroutines and the
 * preferences are written in the background.
 */
package level.game.feature_post_activity.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.UserDataRepository
import level.game.level_local_preferences.di.DataStoreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import java.util.Calendar
import level.game.feature_diary.events.DiaryEvents
import level.game.feature_diary.presentation.DiaryViewModel
import level.game.level_core.di.AppModule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PostActivityTest {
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
     * Writes the session before building the activity, so each view model sees the signed-in user.
     */
    private fun viewModel(): PostActivityViewModel {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        return ViewModelProvider(activity)[PostActivityViewModel::class.java]
    }

    @Test
    fun aReviewLeftAfterAnActivityShowsOnItsPageBesideWhatToDoNext() {
        val vm = viewModel()
        var saved = false
        // The lambda runs when the review is saved, which is what the wait below watches.
        vm.postRatingAndReview(rating = 5, activityId = 101, review = "Loved it") { saved = true }
        waitFor { saved }

        // Load the same activity's page; the other ids stay neutral here.
        vm.loadPostActivityData(activityId = 101, seriesId = 0, activityType = 2, journeyId = "", subGoal = "")
        waitFor { vm.state.value.postActivityResponse != null }
        val page = vm.state.value.postActivityResponse!!
        assertEquals(false, vm.state.value.postActivityLoadFailed)
        assertEquals(listOf(5 to "Loved it"), page.reviews.map { it.rating to it.review })
        // Activity 102 is in the page's activities, and 103 is in its recommendations.
        assertEquals(listOf(102), page.activities.map { it.id })
        assertEquals(listOf(103), page.recommendations.map { it.id })
        waitFor { vm.state.value.favoriteStatusMap.containsKey(102) }
        // Only the page's activities get a favourite status, so 103 has no entry.
        assertEquals(mapOf(102 to false), vm.state.value.favoriteStatusMap)
    }

    @Test
    fun theNotificationPromptStopsAfterTwoDenialsAndStaysStopped() {
        val vm = viewModel()
        waitFor { vm.state.value.canAskForNotificationPermission }
        vm.onNotificationPermissionDenied()
        // Waiting for the stored count keeps the second denial from racing the first write.
        waitFor { DataPreferencesManager(ApplicationProvider.getApplicationContext()).notificationPermissionDenialCount == 1 }
        // One denial still allows the prompt.
        assertEquals(true, vm.state.value.canAskForNotificationPermission)
        vm.onNotificationPermissionDenied()
        waitFor { !vm.state.value.canAskForNotificationPermission }
        assertEquals(false, vm.state.value.canAskForNotificationPermission)
        // The count is stored in the background: the next page reads it from the store.
        waitFor { DataPreferencesManager(ApplicationProvider.getApplicationContext()).notificationPermissionDenialCount == 2 }

        val later = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[PostActivityViewModel::class.java]
        // Read when the page opens: the widget prompt (never denied) is still offered, this one isn't.
        waitFor { later.state.value.canAskForWidgetPermission }
        assertEquals(true, later.state.value.canAskForWidgetPermission)
        assertEquals(false, later.state.value.canAskForNotificationPermission)
    }

    @Test
    fun aJournalWrittenAfterAnActivityIsKeptInTheDiary() {
        val vm = viewModel()
        // Loads the journal prompts for activity 101.
        vm.getJournalData(activityId = "101", activityType = 2)
        waitFor { vm.state.value.postJournalActivityData != null }
        val prompts = vm.state.value.postJournalActivityData!!.journal.journalPrompts
        assertTrue(prompts.isNotEmpty())
        // chooseRandomPrompt returns one of the given prompts.
        assertTrue(vm.chooseRandomPrompt(prompts) in prompts)
        vm.editAnswer("Felt lighter after the walk")
        // editAnswer writes the text into the diary entry being drafted.
        waitFor { vm.state.value.diaryDetailData?.diaryBody == "Felt lighter after the walk" }
        vm.addJournal()
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        // Reads the Room table directly, over all time, for the seeded user.
        val dao = AppModule.provideLevelDatabase(app).diaryRoomDao()
        waitFor { runBlocking { dao.getDiaryCreatedBetween(0L, Long.MAX_VALUE, "seed-user-1") }.isNotEmpty() }

        // The diary's history of this month lists it.
        val diary = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[DiaryViewModel::class.java]
        val now = Calendar.getInstance()
        // Calendar.MONTH is zero-based (January is 0) and is passed as it is.
        diary.onEvent(DiaryEvents.OnMonthChange(app, now.get(Calendar.MONTH), now.get(Calendar.YEAR)))
        // The "All" key holds the month's entries of every kind.
        waitFor { diary.state.value.diaryHistoryData["All"]?.isNotEmpty() == true }
        assertEquals(listOf("Felt lighter after the walk"), diary.state.value.diaryHistoryData.getValue("All").map { it.diaryBody })
    }
}
