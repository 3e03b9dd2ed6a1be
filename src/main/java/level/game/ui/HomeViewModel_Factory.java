/*
 * Dagger factory that builds HomeViewModel from twenty collaborators. They range from repositories
 * for home, astro, festival, streak and offline data to payment, event, share, speech and
 * DndModeChecker helpers, plus a SavedStateHandle and two contexts. The private constructor stores
 * one Provider per collaborator, and create is the public way to obtain the factory. Each get call
 * reads all twenty providers in declaration order and passes the values to newInstance, which
 * calls the HomeViewModel constructor. Nothing is cached, so each call yields a new view model.
 */
package level.game.ui;

import android.content.Context;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.domain.HomeRepo;
import level.game.feature_astro.domain.AstroRepo;
import level.game.feature_festival.domain.FestivalRepo;
import level.game.feature_payments.data.LevelPaymentRepository;
import level.game.level_core.components.LevelContext;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.PaymentProcessor;
import level.game.level_core.data.RevenueMapper;
import level.game.level_core.data.StoreOnboardingTagsUseCase;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.domain.DndModeChecker;
import level.game.level_core.domain.UserStreakRepo;
import level.game.level_core.extensions.SpeechRecognitionManager;
import level.game.level_core.extensions.UrlShareHelper;
import level.game.level_core.room.domain.AppLaunchedTracker;
import level.game.level_core.room.domain.CommonOfflineRepo;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<EventHelper> eventHelperProvider;

  /**
   * HomeRepo comes from level.game.domain, outside level_core, as do AstroRepo and FestivalRepo
   * from their feature packages.
   */
  private final Provider<HomeRepo> homeRepoProvider;

  private final Provider<AstroRepo> astroRepoProvider;

  private final Provider<FestivalRepo> festivalRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  /**
   * Typed UserDataRepository; this field and the matching newInstance parameter use the name
   * userRepository.
   */
  private final Provider<UserDataRepository> userRepositoryProvider;

  private final Provider<DataPreferencesManager> dataPreferencesManagerProvider;

  /**
   * Holds a StoreOnboardingTagsUseCase under the name saveOnboardingTagsUseCase, which is also the
   * constructor argument's name.
   */
  private final Provider<StoreOnboardingTagsUseCase> saveOnboardingTagsUseCaseProvider;

  private final Provider<UserStreakRepo> userStreakRepoProvider;

  private final Provider<CommonOfflineRepo> commonOfflineRepoProvider;

  /**
   * The SavedStateHandle is fetched from its provider like every other collaborator; this factory
   * adds no keys or defaults to it.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<RevenueMapper> revenueMapperProvider;

  /**
   * LevelPaymentRepository comes from feature_payments, while PaymentProcessor at the end of the
   * list comes from level_core; the view model gets both.
   */
  private final Provider<LevelPaymentRepository> levelPaymentRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * AppLaunchedTracker and CommonOfflineRepo both come from level_core.room.domain.
   */
  private final Provider<AppLaunchedTracker> appLaunchedTrackerProvider;

  /**
   * LevelContext is passed alongside the plain Android Context held in contextProvider; they are
   * separate arguments, the fourteenth and the sixteenth.
   */
  private final Provider<LevelContext> levelContextProvider;

  /**
   * Holds a UrlShareHelper; the name shareUrlShareHelper is carried unchanged into the constructor
   * call.
   */
  private final Provider<UrlShareHelper> shareUrlShareHelperProvider;

  /**
   * Typed DndModeChecker but named dndModeEnabler here and in newInstance; go by the type when
   * tracing it.
   */
  private final Provider<DndModeChecker> dndModeEnablerProvider;

  /**
   * Typed SpeechRecognitionManager and named speechToTextHelper; it is the nineteenth constructor
   * argument.
   */
  private final Provider<SpeechRecognitionManager> speechToTextHelperProvider;

  private final Provider<PaymentProcessor> paymentProcessorProvider;

  private HomeViewModel_Factory(Provider<EventHelper> eventHelperProvider,
      Provider<HomeRepo> homeRepoProvider,
      Provider<AstroRepo> astroRepoProvider,
      Provider<FestivalRepo> festivalRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<StoreOnboardingTagsUseCase> saveOnboardingTagsUseCaseProvider,
      Provider<UserStreakRepo> userStreakRepoProvider,
      Provider<CommonOfflineRepo> commonOfflineRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RevenueMapper> revenueMapperProvider,
      Provider<LevelPaymentRepository> levelPaymentRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<AppLaunchedTracker> appLaunchedTrackerProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<UrlShareHelper> shareUrlShareHelperProvider,
      Provider<DndModeChecker> dndModeEnablerProvider,
      Provider<SpeechRecognitionManager> speechToTextHelperProvider,
      Provider<PaymentProcessor> paymentProcessorProvider) {
    this.eventHelperProvider = eventHelperProvider;
    this.homeRepoProvider = homeRepoProvider;
    this.astroRepoProvider = astroRepoProvider;
    this.festivalRepoProvider = festivalRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.userRepositoryProvider = userRepositoryProvider;
    this.dataPreferencesManagerProvider = dataPreferencesManagerProvider;
    this.saveOnboardingTagsUseCaseProvider = saveOnboardingTagsUseCaseProvider;
    this.userStreakRepoProvider = userStreakRepoProvider;
    this.commonOfflineRepoProvider = commonOfflineRepoProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.revenueMapperProvider = revenueMapperProvider;
    this.levelPaymentRepositoryProvider = levelPaymentRepositoryProvider;
    this.contextProvider = contextProvider;
    this.appLaunchedTrackerProvider = appLaunchedTrackerProvider;
    this.levelContextProvider = levelContextProvider;
    this.shareUrlShareHelperProvider = shareUrlShareHelperProvider;
    this.dndModeEnablerProvider = dndModeEnablerProvider;
    this.speechToTextHelperProvider = speechToTextHelperProvider;
    this.paymentProcessorProvider = paymentProcessorProvider;
  }

  @Override
  public HomeViewModel get() {
    // All twenty get calls are evaluated left to right before newInstance runs. A provider that
    // throws stops the build, and the later providers are never read: e.g. a failure in
    // contextProvider, the fourteenth, leaves the last six unread.
    return newInstance(eventHelperProvider.get(), homeRepoProvider.get(), astroRepoProvider.get(), festivalRepoProvider.get(), jwtBuilderProvider.get(), userRepositoryProvider.get(), dataPreferencesManagerProvider.get(), saveOnboardingTagsUseCaseProvider.get(), userStreakRepoProvider.get(), commonOfflineRepoProvider.get(), savedStateHandleProvider.get(), revenueMapperProvider.get(), levelPaymentRepositoryProvider.get(), contextProvider.get(), appLaunchedTrackerProvider.get(), levelContextProvider.get(), shareUrlShareHelperProvider.get(), dndModeEnablerProvider.get(), speechToTextHelperProvider.get(), paymentProcessorProvider.get());
  }

  /**
   * The parameter order here, in the constructor, in get and in newInstance must stay aligned
   * position by position. Adding a collaborator means changing all four and the field list.
   */
  public static HomeViewModel_Factory create(Provider<EventHelper> eventHelperProvider,
      Provider<HomeRepo> homeRepoProvider,
      Provider<AstroRepo> astroRepoProvider,
      Provider<FestivalRepo> festivalRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<UserDataRepository> userRepositoryProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<StoreOnboardingTagsUseCase> saveOnboardingTagsUseCaseProvider,
      Provider<UserStreakRepo> userStreakRepoProvider,
      Provider<CommonOfflineRepo> commonOfflineRepoProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<RevenueMapper> revenueMapperProvider,
      Provider<LevelPaymentRepository> levelPaymentRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<AppLaunchedTracker> appLaunchedTrackerProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<UrlShareHelper> shareUrlShareHelperProvider,
      Provider<DndModeChecker> dndModeEnablerProvider,
      Provider<SpeechRecognitionManager> speechToTextHelperProvider,
      Provider<PaymentProcessor> paymentProcessorProvider) {
    return new HomeViewModel_Factory(eventHelperProvider, homeRepoProvider, astroRepoProvider, festivalRepoProvider, jwtBuilderProvider, userRepositoryProvider, dataPreferencesManagerProvider, saveOnboardingTagsUseCaseProvider, userStreakRepoProvider, commonOfflineRepoProvider, savedStateHandleProvider, revenueMapperProvider, levelPaymentRepositoryProvider, contextProvider, appLaunchedTrackerProvider, levelContextProvider, shareUrlShareHelperProvider, dndModeEnablerProvider, speechToTextHelperProvider, paymentProcessorProvider);
  }

  /**
   * Builds the view model from ready objects without providers, for a caller that already holds
   * every collaborator; no argument is checked for null.
   */
  public static HomeViewModel newInstance(EventHelper eventHelper, HomeRepo homeRepo, AstroRepo astroRepo, FestivalRepo festivalRepo, JwtBuilder jwtBuilder, UserDataRepository userRepository, DataPreferencesManager dataPreferencesManager, StoreOnboardingTagsUseCase saveOnboardingTagsUseCase, UserStreakRepo userStreakRepo, CommonOfflineRepo commonOfflineRepo, SavedStateHandle savedStateHandle, RevenueMapper revenueMapper, LevelPaymentRepository levelPaymentRepository, Context context, AppLaunchedTracker appLaunchedTracker, LevelContext levelContext, UrlShareHelper shareUrlShareHelper, DndModeChecker dndModeEnabler, SpeechRecognitionManager speechToTextHelper, PaymentProcessor paymentProcessor) {
    return new HomeViewModel(eventHelper, homeRepo, astroRepo, festivalRepo, jwtBuilder, userRepository, dataPreferencesManager, saveOnboardingTagsUseCase, userStreakRepo, commonOfflineRepo, savedStateHandle, revenueMapper, levelPaymentRepository, context, appLaunchedTracker, levelContext, shareUrlShareHelper, dndModeEnabler, speechToTextHelper, paymentProcessor);
  }
}
