/*
 * Checks MeditationViewModel against a BackendStandIn served on port 8585 from the seed file: tag
 * lists, the duration filter, a coach filter picked in the UI, and the tab's sections. Most tests
 * get the view model through viewModel(), which first stores a session for the seed user. They
 * then wait for results by idling the main looper in a polling loop. The coach test instead stops
 * that backend and drives a full RunningApp.
 */
package level.game.feature_mind.presentation.viewmodels

import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.RunningApp
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.UserDataRepository
import level.game.level_local_preferences.di.DataStoreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class MeditationCatalogueTest {
    /**
     * Started in a field initializer, so each test instance gets a fresh server; stop shuts it
     * down after every test.
     */
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    private fun viewModel(): MeditationViewModel {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        // Acquires a client for this authority and closes it at once, before the view model
        // exists.
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        // The seed user's uuid and token are written before the view model is made, so the stored
        // session is in place before any call; runBlocking waits for the write.
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        // A created activity serves as the ViewModelStoreOwner; asking the same activity again
        // returns the same instance.
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        return ViewModelProvider(activity)[MeditationViewModel::class.java]
    }

    /**
     * Polls for up to 20 s until loading stops and the list holds count entries, idling the main
     * looper each round so posted work runs. It returns the ids whatever state it ends in, so a
     * timeout shows up as a failed equality in the caller.
     */
    private fun MeditationViewModel.shownIds(count: Int): List<Int> {
        val end = System.currentTimeMillis() + 20_000
        while ((mainScreenFlow.value.isTagMeditationsLoading || mainScreenFlow.value.tagMeditations.size != count)
            && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        return mainScreenFlow.value.tagMeditations.map { it.id }
    }

    @Test
    fun aTagShowsItsMeditationsAndTheFreeTagOnlyUnpaidOnes() {
        val viewModel = viewModel()
        // Free keeps the unpaid ones, 101 and 102; All then adds 103.
        viewModel.onEvent(MeditationScreenEvents.LoadMeditationsByTag("Free"))
        assertEquals(listOf(101, 102), viewModel.shownIds(2))
        viewModel.onEvent(MeditationScreenEvents.LoadMeditationsByTag("All"))
        assertEquals(listOf(101, 102, 103), viewModel.shownIds(3))
        // With 102's details open, a download of 101 still running shows only in 101's own entry.
        viewModel.onEvent(MeditationScreenEvents.LoadSingleMeditation("102"))
        val end = System.currentTimeMillis() + 20_000
        // Loading the single meditation is asynchronous too; without this wait the details check
        // below would race the load.
        while (viewModel.detailsFlow.value.singleMeditationItem?.id != 102 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // Emits a finished state through a collector for the list's first entry, 101; it must land
        // under 101 in downloadProgressMap while the open details of 102 stay NotDownloaded.
        runBlocking { DownloadProgressCollector(viewModel, viewModel.mainScreenFlow.value.tagMeditations[0]).emit(DownloadProgress.DownloadFinished) }
        assertEquals(DownloadProgress.DownloadFinished, viewModel.downloadProgressMap[101])
        assertEquals(102 to DownloadProgress.NotDownloaded, viewModel.detailsFlow.value.let { it.singleMeditationItem?.id to it.singleMeditationDownloadedState })
    }

    @Test
    fun aDurationFilterKeepsOnlyMeditationsUpToItsLength() {
        val viewModel = viewModel()
        viewModel.onEvent(MeditationScreenEvents.LoadMeditationsByTag("All"))
        viewModel.shownIds(3)
        // Up to 10 minutes: the 15- and 20-minute meditations go, without a new fetch.
        viewModel.onEvent(MeditationScreenEvents.UpdateTempSleepStyleFilter(1, 1))
        viewModel.onEvent(MeditationScreenEvents.UpdateTempSleepStyleFilter(5, 2))
        viewModel.onEvent(MeditationScreenEvents.ApplySleepStyleFilters)
        assertEquals(listOf(102), viewModel.shownIds(1))
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun aCoachPickedInTheMeditateTabsFiltersKeepsThatCoachsMeditations() {
        // This test runs its own RunningApp, so the class's backend is stopped first; stop runs
        // again in @After.
        backend.stop()
        // use closes the app when the block ends, also when an assertion fails.
        RunningApp().use { running ->
            running.tap("Meditate")
            // The filter bar sits under the tab's sections: scroll on until it shows.
            assertTrue(running.waitUntil {
                running.shows("Filters") || false.also {
                    // Scrolls the first node with a vertical scroll range by 300 px on each round
                    // that the filter bar is missing; false.also keeps the wait going after each
                    // scroll.
                    val list = running.nodes().first { SemanticsProperties.VerticalScrollAxisRange in it.config }
                    running.activity.runOnUiThread { list.config[SemanticsActions.ScrollBy].action?.invoke(0f, 300f) }
                }
            })
            assertTrue(running.tap("Filters") && running.waitFor("Apply"))
            // The sheet opens with the applied filters (no duration), then the coach's chip (in the tab's coaches
            // row only the picture is tapped).
            assertTrue(running.tap("Vikram Sen") && running.tap("Apply"))
            // Taken from the running activity's store, so the wait below passes only if the tab
            // updates this instance.
            val tab = ViewModelProvider(running.activity)[MeditationViewModel::class.java].mainScreenFlow
            assertTrue(running.waitUntil { tab.value.tagMeditations.map { it.id } == listOf(102) && tab.value.mainScreenSelectedFilters[4] == 1 })
            running.assertNothingOfTheAppThrew()
        }
    }

    @Test
    fun theMeditateTabsSectionsListWhatTheServerHolds() {
        val viewModel = viewModel()
        // What the tab's destination loads when it opens.
        viewModel.fetchCoachDetails()
        // fetchCoachDetails and loadExploreSection start their work and return; any suspension in
        // the two calls inside runBlocking completes before the loop. The loop then waits only on
        // coaches and explore data.
        loadExploreSection(viewModel)
        runBlocking { loadFindYourStyleSection(viewModel); viewModel.loadMainScreenSpaces() }
        val end = System.currentTimeMillis() + 20_000
        while ((viewModel.mainScreenFlow.value.coaches.isEmpty() || viewModel.mainScreenFlow.value.exploreData.message.isEmpty())
            && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        val state = viewModel.mainScreenFlow.value
        assertEquals(listOf("Asha Rao", "Vikram Sen", "Meera Iyer"), state.coaches.map { it.name })
        assertEquals(listOf("New & Popular", "All Meditations", "Mantras"), state.exploreData.message.map { it.name })
        assertEquals(listOf("Body Scan", "Breath Awareness"), state.meditationTechniques.map { it.name })
        assertEquals(listOf("English", "Hindi"), state.allLanguages.map { it.name })
    }
}
