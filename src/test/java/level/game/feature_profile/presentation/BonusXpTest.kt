/*
 * Checks that the bonus XP is granted once a day. A first ProfileViewModel claims it, and the test
 * waits until both its state and the stored popup flag are set. A second view model, built on a
 * new activity, then claims again. That refusal changes no state, so the test waits for the view
 * model's coroutines to end and then checks that nothing was granted or shown.
 */
package level.game.feature_profile.presentation

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import java.nio.file.Path
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.job
import kotlinx.coroutines.runBlocking
import level.game.LevelApplication
import level.game.feature_profile.events.ProfileEvents
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.level_core.data.DataPreferencesManager
import level.game.level_core.data.UserDataRepository
import level.game.level_local_preferences.di.DataStoreModule
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class BonusXpTest {
    private val backend = BackendStandIn.start(8585, Path.of("stubs/backend/seed.json"), null)

    @After
    fun stop() = backend.stop()

    /**
     * Runs the main looper's queued tasks the given number of times, 20 ms apart.
     */
    private fun idle(times: Int) = repeat(times) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }

    @Test
    fun theBonusXpIsClaimedOnceADay() {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        app.contentResolver.acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        val users = UserDataRepository(DataStoreModule.provideUserProtoDataStore(app))
        runBlocking { users.updateData(users.data.first().copy(uuid = "seed-user-1", jwt_token = "seed-session-1")) }

        // The session is written first, so this view model claims as the seeded user.
        val first = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[ProfileViewModel::class.java]
        first.onEvent(ProfileEvents.ClaimBonusXp)
        val end = System.currentTimeMillis() + 20_000
        // The flag is stored in the background: wait for the stored value as well as the state.
        while (!(first.readOnlyState.value.bonusXpClaimed && DataPreferencesManager(app).isBonusXpPopupShown) && System.currentTimeMillis() < end) idle(1)
        assertTrue(first.readOnlyState.value.bonusXpClaimed)
        assertTrue(DataPreferencesManager(app).isBonusXpPopupShown)

        // A second claim the same day is refused: nothing is granted, the popup just closes.
        val second = ViewModelProvider(Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get())[ProfileViewModel::class.java]
        second.onEvent(ProfileEvents.ClaimBonusXp)
        // The refusal changes no state: wait for the claim's coroutine to end, reply and all.
        val refused = System.currentTimeMillis() + 20_000
        // Finished child jobs leave the scope's children, so this loops until the claim's
        // coroutine and its reply have ended, up to 20 seconds.
        while (second.viewModelScope.coroutineContext.job.children.any() && System.currentTimeMillis() < refused) idle(1)
        assertTrue(second.viewModelScope.coroutineContext.job.children.none())
        // Neither the claimed flag nor the popup flag is set.
        assertFalse(second.readOnlyState.value.bonusXpClaimed || second.readOnlyState.value.showBonusXpPopup)
    }
}
