package level.game.utils.see_all

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.data.UserDataRepository
import level.game.level_core.use_cases.SortingOption
import level.game.level_local_preferences.di.DataStoreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SeeAllListsTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    /**
     * Polls for at most 20 seconds and runs the main looper's pending work between checks. On a
     * timeout it returns quietly, and the assertion that follows reports the failure.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun viewModel(): SeeAllViewModel {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        // The user data is written before any activity or view model is built, so they start with
        // this uuid and token.
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        return ViewModelProvider(activity)[SeeAllViewModel::class.java]
    }

    @Test
    fun newlyAddedListsTheNewestFirstAndCanBeNarrowedToFreeOrSortedShortestFirst() {
        val meditate = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[MeditationViewModel::class.java]
        // Called only to store the user; the see-all view model it returns is not used in this
        // test.
        viewModel()
        meditate.onEvent(MeditationScreenEvents.LoadNewlyAdded(isPremiumUser = false))
        waitFor { meditate.filterFlow.value.newlyAddedOriginal.isNotEmpty() && !meditate.filterFlow.value.isLoading }
        // The list comes highest id first. The free filter then keeps two of the three items (103
        // drops out).
        assertEquals(listOf(103, 102, 101), meditate.filterFlow.value.newlyAddedOriginal.map { it.id })
        assertEquals(true, SortingOption.FREE in meditate.filterFlow.value.availableSortingOption)

        meditate.onEvent(MeditationScreenEvents.SortNewlyAdded(0, SortingOption.FREE))
        waitFor { meditate.filterFlow.value.newLyAddedFiltered.size == 2 }
        assertEquals(listOf(102, 101), meditate.filterFlow.value.newLyAddedFiltered.map { it.id })
        meditate.onEvent(MeditationScreenEvents.SortNewlyAdded(0, SortingOption.SHORT))
        // Waiting for three items shows that the SHORT sort starts again from the whole newly
        // added list, not from the free subset.
        waitFor { meditate.filterFlow.value.newLyAddedFiltered.size == 3 }
        assertEquals(listOf(102, 101, 103), meditate.filterFlow.value.newLyAddedFiltered.map { it.id })
    }

    @Test
    fun aSeeAllListOffersItsLanguagesAndARecentlyPlayedListOffersNoUnplayedFilter() {
        val meditate = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[MeditationViewModel::class.java]
        val vm = viewModel()
        waitFor { vm.state.value.languageList.isNotEmpty() }
        assertEquals(listOf("English", "Hindi"), vm.state.value.languageList.map { it.name })

        meditate.onEvent(MeditationScreenEvents.LoadNewlyAdded(isPremiumUser = false))
        waitFor { meditate.filterFlow.value.newlyAddedOriginal.isNotEmpty() }
        val meditations = meditate.filterFlow.value.newlyAddedOriginal
        vm.updateSortingOption("Trending", meditations, false)
        waitFor { vm.state.value.availableSortingOption.isNotEmpty() }
        assertEquals(true, SortingOption.UNPLAYED in vm.state.value.availableSortingOption)
        vm.updateSortingOption("Recently Played", meditations, false)
        // Waits for UNPLAYED to go away, since the Trending list offered it just before.
        waitFor { SortingOption.UNPLAYED !in vm.state.value.availableSortingOption }
        assertEquals(false, SortingOption.UNPLAYED in vm.state.value.availableSortingOption)

        vm.sortAllMeditation(SortingOption.SHORT, meditations)
        waitFor { vm.state.value.sortedActivities.isNotEmpty() }
        assertEquals(listOf(102, 101, 103), vm.state.value.sortedActivities.map { it.id })
    }
}
