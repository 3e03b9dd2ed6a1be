/*
 * Assembles TodayViewModel instances from sixteen dependencies. create captures one provider per
 * dependency. get asks each provider for a value at call time and passes the sixteen values to
 * newInstance, which forwards them unchanged to the TodayViewModel constructor. The constructor,
 * create and newInstance must all list the types in the same order, from TodayRepository through
 * OnboardingRepo. The sixteen types are all distinct, so a reordering that mismatches them fails
 * to compile rather than silently swapping values.
 */
package level.game.feature_today.presentation.viewmodels;

import android.app.Application;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_onboarding.domain.OnboardingRepo;
import level.game.feature_reminder.domain.ReminderAlarmManager;
import level.game.feature_today.data.TodayRepository;
import level.game.level_core.components.LevelContext;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.PaymentsHelper;
import level.game.level_core.data.RevenueMapper;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.domain.UserOffersRepo;
import level.game.level_core.extensions.UrlShareHelper;
import level.game.level_core.room.domain.AppLaunchedTracker;
import level.game.level_core.room.domain.CommonOfflineRepo;

public final class TodayViewModel_Factory implements Factory<TodayViewModel> {
  /**
   * Each provider field below feeds one constructor argument, in the order the fields are
   * declared. None is read until get runs, so building the factory creates no dependency.
   */
  private final Provider<TodayRepository> todayRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  /**
   * Fourth argument. The name says repository, but it supplies DataPreferencesManager, the same
   * type the worker factory takes as preferencesManager.
   */
  private final Provider<DataPreferencesManager> preferencesDataRepositoryProvider;

  private final Provider<EventHelper> eventHelperProvider;

  /**
   * Sixth argument. The view model's SavedStateHandle comes from this provider like any other
   * dependency.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RevenueMapper> revenueMapperProvider;

  private final Provider<UrlShareHelper> urlShareHelperProvider;

  private final Provider<AppLaunchedTracker> appLaunchedTrackerProvider;

  private final Provider<UserOffersRepo> userOffersRepoProvider;

  private final Provider<PaymentsHelper> paymentsHelperProvider;

  /**
   * Twelfth argument, placed just before the Application provider at position thirteen.
   */
  private final Provider<LevelContext> levelContextProvider;

  private final Provider<Application> applicationProvider;

  /**
   * Fourteenth argument. Its type comes from the reminder feature package rather than this one.
   */
  private final Provider<ReminderAlarmManager> reminderAlarmManagerProvider;

  private final Provider<CommonOfflineRepo> commonOfflineRepoProvider;

  /**
   * Last, sixteenth argument. Its type also comes from another feature package, onboarding.
   */
  private final Provider<OnboardingRepo> onboardingRepoProvider;

  /**
   * Private, so the only way to get a factory is create, which passes the sixteen providers
   * through in declaration order.
   */
  private TodayViewModel_Factory(Provider<TodayRepository> todayRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<DataPreferencesManager> preferencesDataRepositoryProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RevenueMapper> revenueMapperProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<AppLaunchedTracker> appLaunchedTrackerProvider,
      Provider<UserOffersRepo> userOffersRepoProvider,
      Provider<PaymentsHelper> paymentsHelperProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<Application> applicationProvider,
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider,
      Provider<CommonOfflineRepo> commonOfflineRepoProvider,
      Provider<OnboardingRepo> onboardingRepoProvider) {
    this.todayRepoProvider = todayRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.preferencesDataRepositoryProvider = preferencesDataRepositoryProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.revenueMapperProvider = revenueMapperProvider;
    this.urlShareHelperProvider = urlShareHelperProvider;
    this.appLaunchedTrackerProvider = appLaunchedTrackerProvider;
    this.userOffersRepoProvider = userOffersRepoProvider;
    this.paymentsHelperProvider = paymentsHelperProvider;
    this.levelContextProvider = levelContextProvider;
    this.applicationProvider = applicationProvider;
    this.reminderAlarmManagerProvider = reminderAlarmManagerProvider;
    this.commonOfflineRepoProvider = commonOfflineRepoProvider;
    this.onboardingRepoProvider = onboardingRepoProvider;
  }

  @Override
  public TodayViewModel get() {
    // Java evaluates arguments left to right, so on every call the providers are queried from
    // todayRepoProvider through onboardingRepoProvider in that order. Each call constructs a new
    // TodayViewModel, and any reuse of the dependencies comes from how each provider is scoped.
    return newInstance(todayRepoProvider.get(), jwtBuilderProvider.get(), userDataRepositoryProvider.get(), preferencesDataRepositoryProvider.get(), eventHelperProvider.get(), savedStateHandleProvider.get(), revenueMapperProvider.get(), urlShareHelperProvider.get(), appLaunchedTrackerProvider.get(), userOffersRepoProvider.get(), paymentsHelperProvider.get(), levelContextProvider.get(), applicationProvider.get(), reminderAlarmManagerProvider.get(), commonOfflineRepoProvider.get(), onboardingRepoProvider.get());
  }

  /**
   * Only stores the providers and fetches no value, so no dependency is created here.
   */
  public static TodayViewModel_Factory create(Provider<TodayRepository> todayRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<DataPreferencesManager> preferencesDataRepositoryProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RevenueMapper> revenueMapperProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<AppLaunchedTracker> appLaunchedTrackerProvider,
      Provider<UserOffersRepo> userOffersRepoProvider,
      Provider<PaymentsHelper> paymentsHelperProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<Application> applicationProvider,
      Provider<ReminderAlarmManager> reminderAlarmManagerProvider,
      Provider<CommonOfflineRepo> commonOfflineRepoProvider,
      Provider<OnboardingRepo> onboardingRepoProvider) {
    return new TodayViewModel_Factory(todayRepoProvider, jwtBuilderProvider, userDataRepositoryProvider, preferencesDataRepositoryProvider, eventHelperProvider, savedStateHandleProvider, revenueMapperProvider, urlShareHelperProvider, appLaunchedTrackerProvider, userOffersRepoProvider, paymentsHelperProvider, levelContextProvider, applicationProvider, reminderAlarmManagerProvider, commonOfflineRepoProvider, onboardingRepoProvider);
  }

  /**
   * Bypasses the providers for callers that already hold all sixteen values. Nothing here checks
   * for null, so any null passes straight to the constructor.
   */
  public static TodayViewModel newInstance(TodayRepository todayRepo, JwtBuilder jwtBuilder, UserDataRepository userDataRepository, DataPreferencesManager preferencesDataRepository, EventHelper eventHelper, SavedStateHandle savedStateHandle, RevenueMapper revenueMapper, UrlShareHelper urlShareHelper, AppLaunchedTracker appLaunchedTracker, UserOffersRepo userOffersRepo, PaymentsHelper paymentsHelper, LevelContext levelContext, Application application, ReminderAlarmManager reminderAlarmManager, CommonOfflineRepo commonOfflineRepo, OnboardingRepo onboardingRepo) {
    return new TodayViewModel(todayRepo, jwtBuilder, userDataRepository, preferencesDataRepository, eventHelper, savedStateHandle, revenueMapper, urlShareHelper, appLaunchedTracker, userOffersRepo, paymentsHelper, levelContext, application, reminderAlarmManager, commonOfflineRepo, onboardingRepo);
  }
}
