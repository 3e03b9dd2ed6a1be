package level.game.feature_mantra_meditation.presentation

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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MantraChantingTest {
    /**
     * Started for each test instance and stopped after each test, which frees port 8585 for the
     * next one.
     */
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    /**
     * Gives up quietly after 20 s, so a timeout shows up as a failing assertion after it.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * Each call creates a new activity, so each call returns a separate MantraViewModel.
     */
    private fun viewModel(): MantraViewModel {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        return ViewModelProvider(activity)[MantraViewModel::class.java]
    }

    @Test
    fun theMantrasAreListedWithTheirCategoriesAndTheAddTileAfterTheChosenOne() {
        val vm = viewModel()
        vm.onEvents(MantraEvents.LoadMantraData(selectedId = 1724))
        waitFor { vm.uiState.value.mantraData != null }
        val state = vm.uiState.value
        // The "add your own" tile follows the mantra the user came from.
        assertEquals(listOf(1724, null, 1725), state.mantraData?.map { it.data?.id })
        assertEquals(listOf("All", "My Mantras", "Peace", "Wisdom"), state.mantraCategories)
        assertEquals(2, state.mantraStats?.totalActivities)
        assertEquals(false, state.isLoading)
    }

    @Test
    fun theBeadCountAndGuidedChantingAreKeptForTheNextVisit() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        val vm = viewModel()
        // A fresh test app starts in guided chanting, and the toggle below turns it off at once,
        // in the same call.
        assertEquals(true, vm.uiState.value.chantMeditation)
        vm.onEvents(MantraEvents.BeadSelected(108))
        vm.onEvents(MantraEvents.ToggleChanting)
        assertEquals(false, vm.uiState.value.chantMeditation)
        // Each check builds a new DataPreferencesManager so that it reads what has been stored,
        // which is written in the background.
        waitFor { DataPreferencesManager(app).beadCount == 108 && !DataPreferencesManager(app).guided }
        assertEquals(108, DataPreferencesManager(app).beadCount)
        assertEquals(false, DataPreferencesManager(app).guided)
        // A view model made later starts from what was kept.
        assertEquals(108, ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[MantraViewModel::class.java].uiState.value.selectedBead)
    }

    @Test
    fun aCustomMantraNeedsARecordingAndEditingOneFillsTheForm() {
        val vm = viewModel()
        val answers = mutableListOf<String>()
        vm.onEvents(MantraEvents.NameChange("My chant"))
        // With a name but no recording, the callback gets the error message at once and loading is
        // never turned on.
        vm.onEvents(MantraEvents.SubmitCustomMantra { answers += it })
        assertEquals(listOf("Please add an audio recording"), answers)
        assertEquals(false, vm.uiState.value.isLoading)

        // Editing a mantra fills the form from it.
        vm.onEvents(MantraEvents.EditMantra(1724))
        // Editing loads in the background; the edit id being set shows that the form has been
        // filled.
        waitFor { vm.uiState.value.mantraEditId == 1724 }
        assertEquals("Om Chant", vm.uiState.value.mantraName)
        // The stored length of mantra 1724 arrives in audioMeta as 180_000.
        assertEquals(180_000L, vm.uiState.value.audioMeta.durationInSeconds)
    }

    @Test
    fun aRecordedMantraIsAddedToMyMantras() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        val vm = viewModel()
        vm.onEvents(MantraEvents.ToggleRecording(app, true))
        waitFor { vm.uiState.value.isRecording }
        // Sleeps for real time so the recording has a duration above zero when it stops.
        Thread.sleep(1100)
        vm.onEvents(MantraEvents.ToggleRecording(app, false))
        waitFor { !vm.uiState.value.isRecording && vm.uiState.value.audioMeta.durationInSeconds > 0 }
        // The recording's file name begins with "mantraAudio".
        assertTrue(vm.uiState.value.audioMeta.filePath!!.substringAfterLast("/").startsWith("mantraAudio"))

        val answers = mutableListOf<String>()
        vm.onEvents(MantraEvents.NameChange("Evening chant"))
        vm.onEvents(MantraEvents.ScriptChange("Om shanti"))
        vm.onEvents(MantraEvents.SubmitCustomMantra { answers += it })
        waitFor { answers.isNotEmpty() }
        // A save that succeeds answers with one empty string.
        assertEquals(listOf(""), answers)

        // Reloading with selectedId 0 brings the new mantra into the list, and it should appear
        // there exactly once.
        vm.onEvents(MantraEvents.LoadMantraData(selectedId = 0))
        waitFor { vm.uiState.value.mantraData?.any { it.data?.name == "Evening chant" } == true }
        val mine = vm.uiState.value.mantraData!!.single { it.data?.name == "Evening chant" }
        assertEquals("My Mantras", mine.data?.category)
        assertEquals("Om shanti", mine.script?.english)
    }
}
