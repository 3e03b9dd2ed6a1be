package level.game.feature_affirmation.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_journey.events.JourneyEvent
import level.game.feature_journey.presentation.JourneyViewModel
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
class AffirmationCategoriesTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    /**
     * Idles the main looper and sleeps 20 ms between checks so background threads can move on. It
     * gives up without failing after 20 s, which leaves the assertion that follows to report what
     * never arrived.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /**
     * The user store gets the seed user's session before the activity exists, so the view model
     * works as that user from its start. Each call creates a new activity and so returns a new
     * view model; the test relies on this further down.
     */
    private fun viewModel(): AffirmationViewModel {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        return ViewModelProvider(activity)[AffirmationViewModel::class.java]
    }

    @Test
    fun chosenCategoriesAreSavedAndTheFeedThenShowsOnlyTheirAffirmations() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        val vm = viewModel()
        var loaded = false
        // The callback sets loaded once the categories arrive. The seed offers Calm and Rest, with
        // neither chosen yet.
        vm.onEvent(AffirmationEvents.LoadAffirmationCategories(app, { loaded = true }))
        waitFor { loaded }
        assertEquals(listOf("Calm", "Rest"), vm.state.value.affirmationCategories.map { it.name })
        assertEquals(emptyList<String>(), vm.state.value.selectedCategories)

        // Rest is toggled by name. Saving stores its id as the string "2" and reloads the feed,
        // which then holds only affirmation 2.
        vm.onEvent(AffirmationEvents.ToggleCategorySelection("Rest"))
        waitFor { vm.state.value.selectedCategories.isNotEmpty() }
        vm.onEvent(AffirmationEvents.SaveCategoryPreferences)
        waitFor { vm.state.value.userAffirmations.isNotEmpty() }
        assertEquals(listOf(2), vm.state.value.userAffirmations.map { it.id })
        assertEquals(2, vm.state.value.currentAffirmationId)
        waitFor { DataPreferencesManager(app).selectedAffirmationCategoryIds == "2" }
        assertEquals("2", DataPreferencesManager(app).selectedAffirmationCategoryIds)

        // The heart marks the affirmation a favourite on the server, and the feed shows it so.
        vm.onEvent(AffirmationEvents.ToggleFavorite(vm.state.value.userAffirmations.single()))
        // isFavourite is an Int flag that reads 1 once the favourite is set.
        waitFor { vm.state.value.userAffirmations.single().isFavourite == 1 }
        assertEquals(1, vm.state.value.userAffirmations.single().isFavourite)

        // The feed is read in the chosen language; the choice is kept for the next visit.
        assertEquals(listOf(1 to "English"), vm.state.value.availableLanguages.map { it.id to it.displayName })
        // Only language 1 is offered, so the text reads as English under it and comes back empty
        // once the preference is 2.
        assertEquals("I give myself permission to rest.", vm.state.value.userAffirmations.single().getAffirmationText(vm.state.value.selectedLanguagePref))
        vm.onEvent(AffirmationEvents.LanguagePrefChange(2, isBhagwatGita = false))
        assertEquals("", vm.state.value.userAffirmations.single().getAffirmationText(vm.state.value.selectedLanguagePref))
        waitFor { DataPreferencesManager(app).affirmationLanguagePreference == 2 }
        assertEquals(2, DataPreferencesManager(app).affirmationLanguagePreference)
        // A second view model on a new activity reads the kept preference when it starts, which
        // shows the choice outlives the first instance.
        val later = viewModel()
        waitFor { later.state.value.selectedLanguagePref == 2 }
        assertEquals(2, later.state.value.selectedLanguagePref)

        // Finished within a journey, the affirmation is reported as its stage's activity: the journey's first day is done.
        vm.onEvent(AffirmationEvents.OnAffirmationCompleted("Journey", "1", "2", "Sleep better", "21", "102", false, "1", "Fall asleep faster", false))
        val journey = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[JourneyViewModel::class.java]
        // Refetches journey "2", stage "1" on every call, because the completion is reported in
        // the background. Each call waits for loading to end and then reads the first day's
        // completed flag.
        val firstDayDone = {
            journey.onEvent(JourneyEvent.FetchJourney("2", "1") {})
            waitFor { !journey.state.value.isLoading }
            journey.state.value.journeyItem.days.firstOrNull()?.completed == true
        }
        waitFor { firstDayDone() }
        assertTrue(firstDayDone())
    }
}
