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
    fun aNewUserLogsInByPhoneAndTheOnboardingAnswersAreStored() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        val viewModel = ViewModelProvider(activity)[OnboardingViewModel::class.java]
        val users = UserDataRepository(level.game.level_local_preferences.di.DataStoreModule.provideUserProtoDataStore(app))
        fun user() = runBlocking { users.data.first() }

        viewModel.onEvent(OnboardingEvents.OnLoginTypeSelected("phone"))
        viewModel.onEvent(OnboardingEvents.OnPhoneNumberChange("9876543210", "+91"))
        var sent: Boolean? = null
        viewModel.onEvent(OnboardingEvents.OnResendOTPClicked(0, { sent = it }))
        waitFor { sent != null }
        val otp = backend.issuedOtp("+919876543210")!!.toInt()

        viewModel.onEvent(OnboardingEvents.OnVerifyOTPClicked((otp + 1) % 1_000_000, {}))
        waitFor { !viewModel.state.value.loading }
        assertTrue(user().jwt_token.isNullOrEmpty())

        viewModel.onEvent(OnboardingEvents.OnVerifyOTPClicked(otp, {}))
        waitFor { !user().jwt_token.isNullOrEmpty() }

        viewModel.onEvent(OnboardingEvents.OnNameChange("Ana"))
        viewModel.onEvent(OnboardingEvents.OnGenderChange("Woman"))
        viewModel.onEvent(OnboardingEvents.OnBirthdayChange("1990-05-12"))
        viewModel.onEvent(OnboardingEvents.OnGoalClicked("2"))
        var done = false
        viewModel.onEvent(OnboardingEvents.OnUserDetailsNextClicked({ done = true }, app))
        waitFor { done && user().name == "Ana" }
        assertEquals("9876543210", user().contact_number)
    }
}
