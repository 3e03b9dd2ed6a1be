package level.game.level_core.screens.referral

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Files
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_create_playlist.presentation.PlaylistToastHandler
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.data.UserDataRepository
import level.game.level_local_preferences.di.DataStoreModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ReferralCodeTest {
    // A friend whose referral code this user was given.
    private val store: Path = Files.createTempFile("referral", ".json").also {
        Files.writeString(it, """{"users":{"friend-2":{"uuid":"friend-2","name":"Asha","referral_code":"ASHA50"},"seed-user-1":{"uuid":"seed-user-1","name":"Sample User","referral_code":"SAMPLE1"}}}""")
    }
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), store)

    @After
    fun stop() {
        backend.stop()
        Files.deleteIfExists(store)
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aFriendsCodeIsAppliedOnceWhileOwnAndUnknownCodesAreRefused() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1", referal_code = "SAMPLE1", referred_by = "")) }
        val referral = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[ReferralViewModel::class.java]
        waitFor { referral.userState.value.uuid == "seed-user-1" }
        assertFalse(referral.screenState.value.isReferredUser)
        val toast = PlaylistToastHandler(app, 0)

        // One's own code is refused (in any case) before anything is sent.
        referral.onReferralCodeChanged("sample1")
        referral.submitReferralCode(toast)
        assertEquals("You cannot use your own referral code", ShadowToast.getTextOfLatestToast())

        referral.onReferralCodeChanged("NOPE")
        referral.submitReferralCode(toast)
        waitFor { ShadowToast.getTextOfLatestToast() != "You cannot use your own referral code" }
        assertEquals("Invalid referral code. Please check and try again.", ShadowToast.getTextOfLatestToast())
        assertFalse(referral.screenState.value.isReferralCodeApplied)

        referral.onReferralCodeChanged("ASHA50")
        referral.submitReferralCode(toast)
        waitFor { referral.screenState.value.isReferralCodeApplied }
        val state = referral.screenState.value
        assertTrue(state.isReferredUser && !state.isSubmittingReferralCode)
        assertEquals("ASHA50" to "", state.referredByCode to state.enteredReferralCode)
        waitFor { runBlocking { users.data.first().referred_by } == "ASHA50" }
        assertEquals("ASHA50", runBlocking { users.data.first().referred_by })
        assertTrue(Files.readString(store).contains("\"referred_by\":\"friend-2\""))
    }
}
