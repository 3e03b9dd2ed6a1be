package level.game.feature_body.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_body.data.Days
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.data.DataPreferencesManager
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
class WorkoutPlannerTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    /**
     * Polls the condition for at most 20 s, idling the main looper between tries. A timeout is
     * left to the asserts that follow.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun viewModel(): BodySectionViewModel {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        // The seed user's id and token are stored before the view model is built.
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        return ViewModelProvider(activity)[BodySectionViewModel::class.java]
    }

    @Test
    fun thePlannersChosenDaysAreSavedTheWeekPlansWorkoutsOnThemOnlyAndTodaysMealIsSent() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        val vm = viewModel()
        // Choosing a day again unchooses it; days go as Monday = 1 ... Sunday = 7, in order.
        vm.onEvent(BodySectionEvents.WorkoutPlannerDayToggled(Days.FRIDAY))
        vm.onEvent(BodySectionEvents.WorkoutPlannerDayToggled(Days.MONDAY))
        vm.onEvent(BodySectionEvents.WorkoutPlannerDayToggled(Days.WEDNESDAY))
        // Monday toggled a second time drops out. So Friday, Monday, Wednesday, Monday leaves
        // Wednesday (3) and Friday (5), sorted to "3,5".
        vm.onEvent(BodySectionEvents.WorkoutPlannerDayToggled(Days.MONDAY))
        assertEquals("3,5", vm.plannerFlow.value.answers.canWorkout)

        vm.onEvent(BodySectionEvents.WorkoutPlannerSaveData)
        // The stored onboarding flag is the sign that the save has gone through.
        waitFor { DataPreferencesManager(app).workoutPlannerOnboardingDone }
        assertEquals(null, vm.plannerFlow.value.errorMessage)

        vm.onEvent(BodySectionEvents.WorkoutPlannerLoadMainScreen)
        // Waiting on isLoading as well keeps the asserts off a half-loaded plan.
        waitFor { vm.plannerFlow.value.mainScreenData != null && !vm.plannerFlow.value.isLoading }
        val plan = vm.plannerFlow.value.mainScreenData!!
        assertEquals(true, plan.onboardingCompleted)
        // Week entries run from Monday to Sunday, so indexes 2 and 4 are Wednesday and Friday, the
        // only active days.
        assertEquals(listOf(false, false, true, false, true, false, false), plan.week?.map { it.active })
        // A day with no activity list counts as 0, and each chosen day holds exactly one workout.
        assertEquals(listOf(0, 0, 1, 0, 1, 0, 0), plan.week?.map { it.activities?.size ?: 0 })
        assertEquals("3,5", vm.plannerFlow.value.answers.canWorkout)

        // The day's healthy meal is sent and the reloaded plan shows it on today; the diet card of a user the planner
        // has not been told is premium keeps the upgrade text.
        vm.onEvent(BodySectionEvents.WorkoutPlannerMarkHealthyMeal(true))
        // The wait watches the day data on the main-screen flow. The plan flow is then checked for
        // the same flag on today's entry.
        waitFor { vm.mainScreenFlow.value.workoutPlannerDayData?.hadHealthyMeal == true }
        assertEquals(true, vm.plannerFlow.value.mainScreenData?.week?.single { it.today }?.hadHealthyMeal)
        assertEquals("Upgrade to Unlock", vm.mainScreenFlow.value.workoutPlannerDayData?.dietText)
    }
}
