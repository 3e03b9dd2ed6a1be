/*
 * Checks under Robolectric that the app's dependency wiring works end to end. The first test reads
 * fields of the application object and waits for two of its readiness flows to report true. The
 * second test starts three services and an activity, checks that each has a field filled during
 * creation, and then asks the activity's ViewModelProvider for every listed view model. Both tests
 * share the one application that Robolectric builds for each test.
 */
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

/**
 * RobolectricTestRunner runs these tests on the JVM against shadowed Android classes, and creates
 * the manifest's application before each test.
 */
@RunWith(RobolectricTestRunner::class)
class DependencyInjectionTest {
    /**
     * `runBlocking<Unit>` fixes the return type to Unit. Without it, the function would return the
     * Boolean from its last `withTimeout`, and JUnit would reject a test method that is not void.
     */
    @Test
    fun theApplicationIsInjectedAndStartsItsSdks() = runBlocking<Unit> {
        val app = ApplicationProvider.getApplicationContext<LevelApplication>()
        // Non-null fields on the application show that injection into it ran before the test body
        // began.
        assertNotNull(app.workerFactory)
        assertNotNull(app.levelContext)
        // `first { it }` suspends until the flow emits true. If that takes over 5000 ms,
        // `withTimeout` throws and the test fails. The two flags are awaited in order, so together
        // they can take up to ten seconds.
        withTimeout(5_000) { LevelApplication.sdkInitState.first { it } }
        withTimeout(5_000) { LevelApplication.fenbeLorReadyState.first { it } }
    }

    @Test
    fun theComponentInjectsTheEntryClassesAndCreatesEachViewModelItBinds() {
        // Robolectric starts a manifest provider only when it is first looked up; Firebase starts there.
        ApplicationProvider.getApplicationContext<LevelApplication>().contentResolver
            .acquireContentProviderClient("level.game.firebaseinitprovider")?.close()
        // `create()` runs the service's `onCreate`, so a non-null field after it means the field
        // was filled by the end of creation.
        assertNotNull(Robolectric.buildService(ReminderAlarmService::class.java).create().get().reminderAlarmManager)
        assertNotNull(Robolectric.buildService(MediaPlayerService::class.java).create().get().mediaSession)
        assertNotNull(Robolectric.buildService(NotificationService::class.java).create().get().homeRepo)
        // The activity is only created, not started or resumed. It is enough to serve as the
        // ViewModelStoreOwner for the loop below.
        val activity = Robolectric.buildActivity(ReminderAlarmActivity::class.java).create().get()
        assertNotNull(activity.reminderAlarmManager)

        // `ViewModelProvider(activity)[cls]` uses the activity's default factory and throws if
        // that factory cannot build the class. The loop therefore stops at the first view model
        // the wiring cannot create. Each class is built once and then kept in the activity's
        // ViewModelStore.
        listOf(
            level.game.feature_affirmation.presentation.AffirmationViewModel::class.java,
            level.game.feature_astro.presentation.AstroViewModel::class.java,
            level.game.feature_body.presentation.BodySectionViewModel::class.java,
            level.game.feature_breathwork.presentation.BreathworkViewModel::class.java,
            level.game.feature_coaches.presentation.CoachViewModel::class.java,
            level.game.feature_create_playlist.presentation.PlaylistCreationViewModel::class.java,
            level.game.feature_create_playlist.presentation.PlaylistNameViewModel::class.java,
            level.game.feature_create_playlist.presentation.PlaylistPlayerViewModel::class.java,
            level.game.feature_create_playlist.presentation.UserPlaylistDataViewModel::class.java,
            level.game.feature_diary.presentation.DiaryViewModel::class.java,
            level.game.feature_downloads.presentation.DownloadsViewModel::class.java,
            level.game.feature_favourites.presentation.FavouritesViewModel::class.java,
            level.game.feature_festival.presentation.FestivalViewModel::class.java,
            level.game.feature_free_trial.presentation.viewmodel.FreeTrialViewModel::class.java,
            level.game.feature_gift_a_subscription.presenation.GiftSubscriptionViewModel::class.java,
            level.game.feature_hall_of_fame.presentation.HallOfFameViewModel::class.java,
            level.game.feature_history.presentation.HistoryViewModel::class.java,
            level.game.feature_journey.presentation.JourneyViewModel::class.java,
            level.game.feature_mantra_meditation.presentation.MantraViewModel::class.java,
            level.game.feature_media_player.audio.presentation.AudioViewModel::class.java,
            level.game.feature_media_player.video.ui.VideoPlayerViewModel::class.java,
            level.game.feature_mind.presentation.viewmodels.MeditationSeeAllViewModel::class.java,
            level.game.feature_mind.presentation.viewmodels.MeditationViewModel::class.java,
            level.game.feature_music.presentation.MusicViewModel::class.java,
            level.game.feature_my_subscription.viewmodels.MySubscriptionViewModel::class.java,
            level.game.feature_onboarding.presentation.OnboardingViewModel::class.java,
            level.game.feature_payments.presentation.PaymentsViewModel::class.java,
            level.game.feature_performance.presentation.PerformanceViewModel::class.java,
            level.game.feature_personal_coach.ui.PersonalCoachViewModel::class.java,
            level.game.feature_post_activity.presentation.PostActivityViewModel::class.java,
            level.game.feature_profile.presentation.ProfileViewModel::class.java,
            level.game.feature_reminder.presentation.ReminderViewModel::class.java,
            level.game.feature_search.presentaion.SearchViewModel::class.java,
            level.game.feature_self_meditation.presentation.SelfMeditationViewModel::class.java,
            level.game.feature_server_failure.presentation.ServerFailureViewModel::class.java,
            level.game.feature_settings.SettingsViewModel::class.java,
            level.game.feature_sleep.presentation.SleepSeeAllViewModel::class.java,
            level.game.feature_sleep.presentation.SleepViewModel::class.java,
            level.game.feature_streak_recovery.presentation.RecoveryViewModel::class.java,
            level.game.feature_support.presentation.SupportViewModel::class.java,
            level.game.feature_today.presentation.viewmodels.TodayViewModel::class.java,
            level.game.feature_wisdom_stories.presentation.WisdomStoriesViewModel::class.java,
            level.game.level_core.screens.referral.ReferralViewModel::class.java,
            level.game.level_core.viewmodel.RazorpayViewModel::class.java,
            level.game.level_core.yearly_wrap.YearlyWrapViewModel::class.java,
            level.game.ui.ActivityActionsViewModel::class.java,
            level.game.ui.HomeViewModel::class.java,
            level.game.utils.see_all.SeeAllViewModel::class.java,
        ).forEach { assertNotNull(ViewModelProvider(activity)[it]) }
    }
}
