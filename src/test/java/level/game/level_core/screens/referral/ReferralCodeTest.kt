/*
 * Drives ReferralViewModel against a BackendStandIn on port 8585 whose user store is a temp JSON
 * file, with the signed-in user set to seed-user-1 in the proto DataStore. One test submits codes
 * and checks the toasts, the screen state, the stored referred_by and the store file. The other
 * test loads the referral stats and sends a reward claim. Each test seeds the user before it
 * builds the ViewModel, then waits until userState shows that uuid before it acts. waitFor pumps
 * the main looper so that posted work and StateFlow updates arrive while it polls.
 */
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
    // A friend whose referral code this user was given, and two friends this user referred (Meera pays elsewhere).
    private val store: Path = Files.createTempFile("referral", ".json").also {
        // The store gives friend-2 the code ASHA50 and seed-user-1 the code SAMPLE1. It also holds
        // two users referred by seed-user-1, and only friend-3 of those has a premium_till date.
        Files.writeString(it, """{"users":{"friend-2":{"uuid":"friend-2","name":"Asha","referral_code":"ASHA50"},"seed-user-1":{"uuid":"seed-user-1","name":"Sample User","referral_code":"SAMPLE1"},"friend-3":{"uuid":"friend-3","name":"Meera","referred_by":"seed-user-1","premium_till":"2099/12/31"},"friend-4":{"uuid":"friend-4","name":"Kabir","referred_by":"seed-user-1"}}}""")
    }
    /**
     * The backend is started as a field, so each test instance gets its own backend on the fixed
     * port, and stop() must free that port before the next test starts one.
     */
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), store)

    @After
    fun stop() {
        backend.stop()
        Files.deleteIfExists(store)
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls for up to 20 seconds and returns without error on timeout, so the assertion that
        // follows reports the failure.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Idling the main looper runs the work posted to it, which Robolectric otherwise holds
            // back.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun aFriendsCodeIsAppliedOnceWhileOwnAndUnknownCodesAreRefused() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        // referred_by starts empty so that the user counts as not yet referred. The uuid, token
        // and code match seed-user-1 in the seed and the store.
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1", referal_code = "SAMPLE1", referred_by = "")) }
        // ReminderAlarmActivity serves only as the ViewModelStoreOwner from which the ViewModel is
        // requested.
        val referral = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[ReferralViewModel::class.java]
        waitFor { referral.userState.value.uuid == "seed-user-1" }
        assertFalse(referral.screenState.value.isReferredUser)
        val toast = PlaylistToastHandler(app, 0)

        // One's own code is refused (in any case) before anything is sent.
        referral.onReferralCodeChanged("sample1")
        // No wait follows this call: the refusal toast is already shown when submitReferralCode
        // returns.
        referral.submitReferralCode(toast)
        assertEquals("You cannot use your own referral code", ShadowToast.getTextOfLatestToast())

        referral.onReferralCodeChanged("NOPE")
        referral.submitReferralCode(toast)
        // A toast text other than the own-code refusal shows that the server's answer has arrived.
        waitFor { ShadowToast.getTextOfLatestToast() != "You cannot use your own referral code" }
        assertEquals("Invalid referral code. Please check and try again.", ShadowToast.getTextOfLatestToast())
        assertFalse(referral.screenState.value.isReferralCodeApplied)

        referral.onReferralCodeChanged("ASHA50")
        referral.submitReferralCode(toast)
        waitFor { referral.screenState.value.isReferralCodeApplied }
        val state = referral.screenState.value
        assertTrue(state.isReferredUser && !state.isSubmittingReferralCode)
        // On success, the applied code becomes referredByCode and the input field is cleared.
        assertEquals("ASHA50" to "", state.referredByCode to state.enteredReferralCode)
        // The DataStore write can land after the screen state changes, so it is awaited
        // separately.
        waitFor { runBlocking { users.data.first().referred_by } == "ASHA50" }
        assertEquals("ASHA50", runBlocking { users.data.first().referred_by })
        // The store records the link by the referrer's uuid, friend-2, and not by the code that
        // was typed.
        assertTrue(Files.readString(store).contains("\"referred_by\":\"friend-2\""))
    }

    @Test
    fun thePageListsThisUsersReferralsAndAClaimForAPayingOneIsSent() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1", referal_code = "SAMPLE1", referred_by = "")) }
        val referral = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[ReferralViewModel::class.java]
        waitFor { referral.userState.value.uuid == "seed-user-1" }

        // The stats are fetched only on this call, and a totalUsers above zero shows that the
        // response was applied.
        referral.getReferralStats()
        waitFor { referral.screenState.value.referralStats.totalUsers > 0 }
        val stats = referral.screenState.value.referralStats
        assertEquals("SAMPLE1", referral.userState.value.referal_code)
        assertEquals(listOf("Kabir") to listOf("Meera"), stats.freeUsers.map { it.name } to stats.premiumUsers.map { it.name })
        // The two users referred by seed-user-1 give a totalUsers of 2, and the ViewModel reports
        // 15 daysEarned for these two, one of them premium.
        assertEquals(2 to 15, stats.totalUsers to stats.daysEarned)

        // The page claims for a paying referral; the stand-in pays no reward out, so nothing is marked claimed.
        referral.claimReward(stats.premiumUsers.single().userId)
        // The store file gains claimReferralReward once the request has reached the backend.
        waitFor { Files.readString(store).contains("claimReferralReward") }
        // Twenty more looper passes give the ViewModel time to handle the reply before the state
        // is checked as unchanged.
        repeat(20) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }
        assertTrue(Files.readString(store).contains("\"referred_user_id\":\"friend-3\""))
        assertFalse(referral.screenState.value.isRewardClaimed)
        assertEquals(0, referral.screenState.value.referralStats.premiumUsers.single().isClaimed)
    }
}
