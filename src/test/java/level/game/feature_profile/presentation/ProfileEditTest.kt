/*
 * Checks that profile edits made through ProfileViewModel reach both BackendStandIn and the local
 * proto DataStore. One test covers a changed name and gender; the other covers an e-mail verified
 * by a one-time code. Each test builds the view model with viewModel(), which stores the seed
 * user's uuid and token, then loads the profile and waits for userData before sending any edit
 * events. Results are read three ways: from the view model's state, from the stored user record,
 * and from a second view model that loads the profile again from the server. waitFor idles the
 * main looper until a condition holds or 20 seconds pass.
 */
package level.game.feature_profile.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_profile.events.ProfileEvents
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
class ProfileEditTest {
    /**
     * A new backend for each test instance, stopped after each test by stop().
     */
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    /**
     * Returns without failing on timeout; the assertions that follow each call report what went
     * wrong.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun viewModel(): ProfileViewModel {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        // Acquiring this provider's client and closing it at once runs before the user record is
        // written and the view model is built.
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        // Each call creates a new activity and so gets a new ProfileViewModel.
        return ViewModelProvider(activity)[ProfileViewModel::class.java]
    }

    @Test
    fun anEditedNameAndGenderAreSavedOnTheServerAndOnThisDevice() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        val vm = viewModel()
        vm.onEvent(ProfileEvents.LoadProfileData)
        waitFor { vm.readOnlyState.value.userDetails?.userData != null }
        assertEquals("Sample User", vm.readOnlyState.value.userDetails?.userData?.name)

        // A name with marks like "!" isn't a name; the written one is.
        vm.onEvent(ProfileEvents.OnNameChanged("Asha!"))
        // Name validation runs as the event is handled, so isNameValid can be asserted at once,
        // without waiting.
        assertEquals(false, vm.readOnlyState.value.isNameValid)
        vm.onEvent(ProfileEvents.OnNameChanged("Asha Kumar"))
        assertEquals(true, vm.readOnlyState.value.isNameValid)
        vm.onEvent(ProfileEvents.OnGenderChanged("Woman"))
        var saved = false
        // The first callback receives an error message and fails the test with it; the trailing
        // one marks success so that waitFor can stop.
        vm.onEvent(ProfileEvents.UpdateProfile(app, { throw AssertionError(it) }) { saved = true })
        waitFor { saved }
        val stored = runBlocking { UserDataRepository(DataStoreModule.provideUserProtoDataStore(app)).data.first() }
        // Gender is stored as a code: the "Woman" chosen above must come back as "2" in the stored
        // record.
        assertEquals("Asha Kumar" to "2", stored.name to stored.gender)

        // A separate activity has its own ViewModelStore, so this view model starts empty and its
        // load must come from the server, not from the first view model's state.
        val again = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[ProfileViewModel::class.java]
        again.onEvent(ProfileEvents.LoadProfileData)
        waitFor { again.readOnlyState.value.userDetails?.userData != null }
        assertEquals("Asha Kumar", again.readOnlyState.value.userDetails?.userData?.name)
    }

    @Test
    fun anEmailIsVerifiedOnlyWithTheCodeIssuedForIt() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        val vm = viewModel()
        vm.onEvent(ProfileEvents.LoadProfileData)
        waitFor { vm.readOnlyState.value.userDetails?.userData != null }
        // Marks e-mail as the contact being verified, then sets the address the code goes to.
        vm.onEvent(ProfileEvents.OnVerificationClicked("email"))
        vm.onEvent(ProfileEvents.OnEmailChanged("asha@example.com"))
        vm.onEvent(ProfileEvents.OnResendOTPClicked(0) { throw AssertionError(it) })
        // A non-empty sessionId shows the send went through; only then has the backend issued a
        // code that can be read.
        waitFor { vm.readOnlyState.value.sessionId.isNotEmpty() }
        // issuedOtp returns the code the backend issued for this address. It is parsed to an Int
        // so that a wrong code can be derived from it.
        val otp = backend.issuedOtp("asha@example.com")!!.toInt()

        var refused: String? = null
        // Builds a code that is certain to be wrong: the issued one plus one, wrapped into six
        // digits. For example, 123456 gives 123457 and 999999 gives 000000.
        vm.onEvent(ProfileEvents.OnVerifyOTPClicked("%06d".format((otp + 1) % 1_000_000)) { refused = it })
        waitFor { refused != null }
        // The refused code must leave the contact unverified.
        assertEquals(false, vm.readOnlyState.value.onContactVerified)

        vm.onEvent(ProfileEvents.OnVerifyOTPClicked("%06d".format(otp)) { throw AssertionError(it) })
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        fun stored() = runBlocking { users.data.first() }.let { it.email to it.email_checked }
        // Waits on both the view model's flag and the stored email_checked value, which can update
        // at different times.
        waitFor { vm.readOnlyState.value.onContactVerified && stored().second == "true" }
        assertEquals("asha@example.com" to "true", stored())

        val again = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[ProfileViewModel::class.java]
        // A fresh view model's load must show the verified address coming back from the server.
        again.onEvent(ProfileEvents.LoadProfileData)
        waitFor { again.readOnlyState.value.userDetails?.userData != null }
        assertEquals("asha@example.com", again.readOnlyState.value.userDetails?.userData?.email)
    }
}
