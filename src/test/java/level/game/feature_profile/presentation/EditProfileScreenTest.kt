package level.game.feature_profile.presentation

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.google.android.gms.auth.api.phone.SmsRetriever
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.RunningApp
import level.game.level_core.constants.Screens
import level.game.level_core.data.UserDataRepository
import level.game.level_local_preferences.di.DataStoreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** From the You tab: a picked avatar reaches the stand-in on Save, and Verify beside the e-mail verifies it by code. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditProfileScreenTest {
    private val running = RunningApp()

    @After
    fun stop() = running.close()

    @Test
    fun aPickedAvatarIsUploadedAndTheEmailVerifiedByCode() {
        // The name on the You tab comes with the profile, which loads in the background.
        assertTrue(running.tap("You") && running.waitFor("Sample User") && running.tap("Sample User"))
        assertTrue(running.waitUntil { running.isAt(Screens.ProfileEditScreen::class) })
        val photo = File(running.app.cacheDir, "avatar.jpg").apply { writeBytes(ByteArray(2048) { it.toByte() }) }
        assertTrue(running.tap("Profile photo"))
        val picker = shadowOf(running.activity).nextStartedActivityForResult
        shadowOf(running.activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(photo)))
        running.settle()

        running.type("asha@example.com", 1)
        assertTrue(running.tap("Verify", 0))
        assertTrue(running.waitFor("We have sent a code to asha@example.com"))
        assertTrue(running.waitUntil { running.backend.issuedOtp("asha@example.com") != null })
        running.type(running.backend.issuedOtp("asha@example.com")!!)
        assertTrue(running.tap("Verify"))
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(running.app))
        assertTrue(running.waitUntil { running.isAt(Screens.ProfileEditScreen::class) && runBlocking { users.data.first() }.email_checked == "true" })
        // The verify screen's SMS receiver leaves with it.
        assertTrue(shadowOf(running.app).registeredReceivers.none { it.intentFilter.hasAction(SmsRetriever.SMS_RETRIEVED_ACTION) })

        assertTrue(running.tap("Save"))
        // The stand-in gives an image_url only to an upload that carries a file.
        assertTrue(running.waitUntil { runBlocking { users.data.first() }.image_url.orEmpty().endsWith("/files/profile-seed-user-1-1") })
        assertEquals("asha@example.com", runBlocking { users.data.first() }.email)
        running.assertNothingOfTheAppThrew()
    }
}
