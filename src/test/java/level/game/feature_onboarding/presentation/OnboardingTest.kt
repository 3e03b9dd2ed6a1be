/*
 * Runs OnboardingViewModel against a BackendStandIn on port 8585: a phone login by code, then the
 * user's details. The details are checked in the local user data store and in the server's
 * profile, read through ProfileViewModel. Both view models come from one created
 * ReminderAlarmActivity, and each step is awaited by idling the main looper. waitFor here asserts
 * its condition at the end, so a timeout fails at the step that stalled.
 */
package level.game.feature_onboarding.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_onboarding.events.OnboardingEvents
import level.game.feature_profile.events.ProfileEvents
import level.game.feature_profile.presentation.ProfileViewModel
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.data.UserDataRepository
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    @Test
    fun aNewUserLogsInByPhoneAndTheOnboardingAnswersAreStoredAndSent() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        val viewModel = ViewModelProvider(activity)[OnboardingViewModel::class.java]
        val users = UserDataRepository(level.game.level_local_preferences.di.DataStoreModule.provideUserProtoDataStore(app))
        // Reads the latest stored user on each call, blocking until the data store emits.
        fun user() = runBlocking { users.data.first() }

        viewModel.onEvent(OnboardingEvents.OnLoginTypeSelected("phone"))
        viewModel.onEvent(OnboardingEvents.OnPhoneNumberChange("9876543210", "+91"))
        var sent: Boolean? = null
        // The callback's value is not checked; the wait needs only that the callback was called.
        viewModel.onEvent(OnboardingEvents.OnResendOTPClicked(0, { sent = it }))
        waitFor { sent != null }
        // The backend keys issued codes by country code followed by number.
        val otp = backend.issuedOtp("+919876543210")!!.toInt()

        // A wrong code stores no session; the right one stores the session it is answered with.
        val before = user().jwt_token
        // The wait for loading to end makes sure the refused request has finished before the token
        // is compared.
        viewModel.onEvent(OnboardingEvents.OnVerifyOTPClicked((otp + 1) % 1_000_000, {}))
        waitFor { !viewModel.state.value.loading }
        assertEquals(before, user().jwt_token)

        viewModel.onEvent(OnboardingEvents.OnVerifyOTPClicked(otp, {}))
        // The token must be non-empty and differ from the earlier one, so a token already stored
        // cannot pass.
        waitFor { !user().jwt_token.isNullOrEmpty() && user().jwt_token != before }
        // A new user resumes onboarding at its first unanswered step; the answers come after that.
        waitFor { viewModel.state.value.onboardingCompletionStatus == OnbCompletionStatus.ONB_INCOMPLETE }

        viewModel.onEvent(OnboardingEvents.OnNameChange("Ana"))
        viewModel.onEvent(OnboardingEvents.OnGenderChange("Woman"))
        viewModel.onEvent(OnboardingEvents.OnBirthdayChange("1990-05-12"))
        viewModel.onEvent(OnboardingEvents.OnGoalClicked("2"))
        var done = false
        // The callback sets done; the wait also needs the name saved, as the two may arrive at
        // different times.
        viewModel.onEvent(OnboardingEvents.OnUserDetailsNextClicked({ done = true }, app))
        waitFor { done && user().name == "Ana" }
        assertEquals("9876543210", user().contact_number)

        // The answers reached the server too: its profile of this user holds them.
        val profile = ViewModelProvider(activity)[ProfileViewModel::class.java]
        profile.onEvent(ProfileEvents.LoadProfileData)
        waitFor { profile.readOnlyState.value.userDetails?.userData != null }
        val onServer = profile.readOnlyState.value.userDetails?.userData
        // The gender goes in as "Woman" and comes back as "2", while the name, birthday and goal
        // come back as given.
        assertEquals(listOf("Ana", "2", "1990-05-12", "2"), listOf(onServer?.name, onServer?.gender, onServer?.birthday, onServer?.goal))
    }
}
