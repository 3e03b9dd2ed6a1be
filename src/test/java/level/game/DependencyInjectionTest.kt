package level.game

import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import level.game.feature_media_player.audio.data.MediaPlayerService
import level.game.feature_reminder.data.ReminderAlarmService
import level.game.feature_reminder.presentation.ReminderAlarmActivity
import level.game.utils.NotificationService
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DependencyInjectionTest {
    @Test
    fun theApplicationIsInjectedAndStartsItsSdks() = runBlocking<Unit> {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        assertNotNull(app.workerFactory)
        assertNotNull(app.levelContext)
        withTimeout(5_000) { LevelApplication.sdkInitState.first { it } }
        withTimeout(5_000) { LevelApplication.fenbeLorReadyState.first { it } }
    }

    @Test
    fun theComponentInjectsTheEntryClassesAndCreatesEachViewModelItBinds() {
        assertNotNull(Robolectric.buildService(ReminderAlarmService::class.java).create().get().reminderAlarmManager)
        assertNotNull(Robolectric.buildService(MediaPlayerService::class.java).create().get().mediaSession)
        assertNotNull(Robolectric.buildService(NotificationService::class.java).create().get().homeRepo)
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        assertNotNull(activity.reminderAlarmManager)

        listOf(
            level.game.feature_server_failure.presentation.ServerFailureViewModel::class.java,
            level.game.level_core.viewmodel.RazorpayViewModel::class.java,
            level.game.feature_coaches.presentation.CoachViewModel::class.java,
            level.game.feature_search.presentaion.SearchViewModel::class.java,
            level.game.feature_wisdom_stories.presentation.WisdomStoriesViewModel::class.java,
            level.game.feature_media_player.audio.presentation.AudioViewModel::class.java,
            level.game.feature_downloads.presentation.DownloadsViewModel::class.java,
            level.game.feature_settings.SettingsViewModel::class.java,
            level.game.feature_create_playlist.presentation.PlaylistNameViewModel::class.java,
            level.game.feature_self_meditation.presentation.SelfMeditationViewModel::class.java,
            level.game.feature_streak_recovery.presentation.RecoveryViewModel::class.java,
        ).forEach { assertNotNull(ViewModelProvider(activity)[it]) }
    }
}
