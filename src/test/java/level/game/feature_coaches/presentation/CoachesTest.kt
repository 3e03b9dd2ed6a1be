package level.game.feature_coaches.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.data.CoachListItem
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
class CoachesTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    /**
     * Polls for up to 20 s, idling the main looper each pass so that main-dispatched coroutines
     * and state updates run.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Stores the seed user before building the activity and the coach view model.
     */
    private fun viewModel(): CoachViewModel {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        return ViewModelProvider(activity)[CoachViewModel::class.java]
    }

    @Test
    fun theCoachListIsGroupedByItsTitlesAndSearchFindsACoachByName() {
        val vm = viewModel()
        var shown: List<CoachListItem> = listOf()
        // The collector runs on the main dispatcher, which under Robolectric moves on only when
        // the main looper is idled, as waitFor does.
        val watching = CoroutineScope(Dispatchers.Main).launch { vm.filteredCoaches.collect { shown = it } }
        vm.onEvent(CoachScreenEvents.LoadCoachList("2"))
        waitFor { vm.screenState.value.allCoaches.isNotEmpty() && !vm.screenState.value.isLoading }
        // The titles are compared as an ordered list, so their order is checked too.
        assertEquals(listOf("Trending coaches", "All coaches"), vm.screenState.value.coaches.keys.toList())
        assertEquals(listOf("Asha Rao", "Vikram Sen", "Meera Iyer"), vm.screenState.value.allCoaches.map { it.name })

        // No query shows no search results; a query matches names whatever their case.
        assertEquals(emptyList<String>(), shown.map { it.name })
        vm.onEvent(CoachScreenEvents.OnSearchTextChanged("meera"))
        waitFor { shown.isNotEmpty() }
        assertEquals(listOf("Meera Iyer"), shown.map { it.name })
        // The collector is cancelled so that it does not outlive the test.
        watching.cancel()
    }

    @Test
    fun aCoachsPageListsTheirMeditationsAndFollowingIsKeptByTheServer() {
        // The activity is built first. viewModel() is called only to store the seed user, and the
        // coach view model it returns is dropped. The meditation view model is scoped to this
        // first activity.
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        viewModel()
        val page = ViewModelProvider(activity)[MeditationViewModel::class.java]
        // Coach 12 is Vikram Sen, who is not followed yet (isFollowed 0).
        page.onEvent(MeditationScreenEvents.CoachStats(12))
        waitFor { page.filterFlow.value.coachStats != null }
        assertEquals("Vikram Sen", page.filterFlow.value.coachStats?.name)
        assertEquals(0, page.filterFlow.value.coachStats?.isFollowed)
        // The page lists only this coach's meditations (the coach's route loads them by a coach filter).
        page.onEvent(MeditationScreenEvents.FilterAllMeditation(filterType = "coach", filterId = 12, activityType = 2))
        waitFor { page.filterFlow.value.filteredActivities != null && !page.filterFlow.value.isLoading }
        // In the seed data, only meditation 102 belongs to coach 12.
        assertEquals(listOf(102), page.filterFlow.value.individualData.map { it.id })

        var followed: Boolean? = null
        // The callback reports the new follow state. The test waits until it has been set at all,
        // then checks that it is true.
        page.onEvent(MeditationScreenEvents.ToggleFollowingCoach("Coach Page") { followed = it })
        waitFor { followed != null }
        assertEquals(true, followed)

        // Opening the coach again reads the follow back from the server (the follow is sent after the tap shows).
        val again = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[MeditationViewModel::class.java]
        // For up to 20 s, the stats are asked for again and the looper is idled ten times, 20 ms
        // apart, until the server reports isFollowed 1. This covers a follow that is still on its
        // way when the first read is made.
        val end = System.currentTimeMillis() + 20_000
        do {
            again.onEvent(MeditationScreenEvents.CoachStats(12))
            repeat(10) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        } while (again.filterFlow.value.coachStats?.isFollowed != 1 && System.currentTimeMillis() < end)
        assertEquals(1, again.filterFlow.value.coachStats?.isFollowed)
    }
}
