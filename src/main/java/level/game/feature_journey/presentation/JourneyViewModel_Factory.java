/*
 * Builds JourneyViewModel instances for dependency injection from ten providers, one per
 * constructor parameter. create stores the providers. Each get call asks every provider for a
 * value once and passes the results to newInstance, which calls the JourneyViewModel constructor.
 * newInstance is public and static, so a caller holding the ten values can build a view model
 * without any providers.
 */
package level.game.feature_journey.presentation;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_journey.domain.JourneyRepository;
import level.game.level_core.components.LevelContext;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.extensions.UrlShareHelper;
import level.game.level_core.room.domain.CommonOfflineRepo;
import level.game.level_core.use_cases.ActivityFavoriteUseCase;

public final class JourneyViewModel_Factory implements Factory<JourneyViewModel> {
  /**
   * These fields are set once by the private constructor and read only by get, in the order they
   * are declared.
   */
  private final Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<JourneyRepository> journeyRepositoryProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private final Provider<CommonOfflineRepo> commonOfflineRepoProvider;

  private final Provider<DataPreferencesManager> dataPreferencesManagerProvider;

  private final Provider<LevelContext> levelContextProvider;

  private final Provider<UrlShareHelper> urlShareHelperProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<Context> contextProvider;

  /**
   * Private, so create is the only way to obtain a factory. It keeps the providers without calling
   * them, so no dependency is resolved until get runs.
   */
  private JourneyViewModel_Factory(Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<JourneyRepository> journeyRepositoryProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<CommonOfflineRepo> commonOfflineRepoProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<Context> contextProvider) {
    this.activityFavoriteUseCaseProvider = activityFavoriteUseCaseProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.journeyRepositoryProvider = journeyRepositoryProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.commonOfflineRepoProvider = commonOfflineRepoProvider;
    this.dataPreferencesManagerProvider = dataPreferencesManagerProvider;
    this.levelContextProvider = levelContextProvider;
    this.urlShareHelperProvider = urlShareHelperProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.contextProvider = contextProvider;
  }

  /**
   * Each call resolves all ten dependencies again and returns a new JourneyViewModel. Nothing is
   * cached here, so any sharing depends on what the providers themselves return.
   */
  @Override
  public JourneyViewModel get() {
    return newInstance(activityFavoriteUseCaseProvider.get(), jwtBuilderProvider.get(), journeyRepositoryProvider.get(), eventHelperProvider.get(), commonOfflineRepoProvider.get(), dataPreferencesManagerProvider.get(), levelContextProvider.get(), urlShareHelperProvider.get(), userDataRepositoryProvider.get(), contextProvider.get());
  }

  /**
   * Takes the providers in the same order as the constructor and newInstance. Because all ten
   * provider types differ, putting two in the wrong place fails to compile.
   */
  public static JourneyViewModel_Factory create(Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<JourneyRepository> journeyRepositoryProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<CommonOfflineRepo> commonOfflineRepoProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<Context> contextProvider) {
    return new JourneyViewModel_Factory(activityFavoriteUseCaseProvider, jwtBuilderProvider, journeyRepositoryProvider, eventHelperProvider, commonOfflineRepoProvider, dataPreferencesManagerProvider, levelContextProvider, urlShareHelperProvider, userDataRepositoryProvider, contextProvider);
  }

  /**
   * Arguments go to the JourneyViewModel constructor unchanged and in the same order. If that
   * constructor gains or loses a parameter, this method, get, create and the private constructor
   * must change together.
   */
  public static JourneyViewModel newInstance(ActivityFavoriteUseCase activityFavoriteUseCase, JwtBuilder jwtBuilder, JourneyRepository journeyRepository, EventHelper eventHelper, CommonOfflineRepo commonOfflineRepo, DataPreferencesManager dataPreferencesManager, LevelContext levelContext, UrlShareHelper urlShareHelper, UserDataRepository userDataRepository, Context context) {
    return new JourneyViewModel(activityFavoriteUseCase, jwtBuilder, journeyRepository, eventHelper, commonOfflineRepo, dataPreferencesManager, levelContext, urlShareHelper, userDataRepository, context);
  }
}
