/*
 * Builds SleepViewModel for dependency injection from eleven dependencies. These include the sleep
 * repository, JWT builder, download and share helpers, favourites use case, user data, saved
 * state, preferences, event helper, LevelContext and the DND checker. create stores one provider
 * for each, in constructor order. get pulls a value from every provider and hands them to
 * newInstance, which calls the SleepViewModel constructor. Nothing is cached here, so each get
 * makes a new view model, built from whatever each provider returns for that call.
 */
package level.game.feature_sleep.presentation;

import androidx.lifecycle.SavedStateHandle;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_sleep.domain.SleepRepo;
import level.game.level_core.components.LevelContext;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.DownloadHelper;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.domain.DndModeChecker;
import level.game.level_core.extensions.UrlShareHelper;
import level.game.level_core.use_cases.ActivityFavoriteUseCase;

public final class SleepViewModel_Factory implements Factory<SleepViewModel> {
  private final Provider<SleepRepo> sleepRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<DownloadHelper> downloadHelperProvider;

  private final Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider;

  private final Provider<UrlShareHelper> urlShareHelperProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  /**
   * The SavedStateHandle comes through a provider like every other dependency; this factory
   * neither creates nor restores it.
   */
  private final Provider<SavedStateHandle> savedStateHandleProvider;

  private final Provider<DataPreferencesManager> dataPreferencesProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private final Provider<LevelContext> levelContextProvider;

  private final Provider<DndModeChecker> dndModeCheckerProvider;

  /**
   * The same eleven-entry order appears in the fields, this constructor, create, get and
   * newInstance. Adding or removing a dependency means editing all five in the same position.
   */
  private SleepViewModel_Factory(Provider<SleepRepo> sleepRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataPreferencesManager> dataPreferencesProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<DndModeChecker> dndModeCheckerProvider) {
    this.sleepRepoProvider = sleepRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.activityFavoriteUseCaseProvider = activityFavoriteUseCaseProvider;
    this.urlShareHelperProvider = urlShareHelperProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.savedStateHandleProvider = savedStateHandleProvider;
    this.dataPreferencesProvider = dataPreferencesProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.levelContextProvider = levelContextProvider;
    this.dndModeCheckerProvider = dndModeCheckerProvider;
  }

  @Override
  public SleepViewModel get() {
    // Providers are queried left to right in argument order; if one throws, construction stops and
    // later providers are never asked.
    return newInstance(sleepRepoProvider.get(), jwtBuilderProvider.get(), downloadHelperProvider.get(), activityFavoriteUseCaseProvider.get(), urlShareHelperProvider.get(), userDataRepositoryProvider.get(), savedStateHandleProvider.get(), dataPreferencesProvider.get(), eventHelperProvider.get(), levelContextProvider.get(), dndModeCheckerProvider.get());
  }

  public static SleepViewModel_Factory create(Provider<SleepRepo> sleepRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<SavedStateHandle> savedStateHandleProvider,
      Provider<DataPreferencesManager> dataPreferencesProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<LevelContext> levelContextProvider,
      Provider<DndModeChecker> dndModeCheckerProvider) {
    // Only allocates the factory; no dependency is resolved until get.
    return new SleepViewModel_Factory(sleepRepoProvider, jwtBuilderProvider, downloadHelperProvider, activityFavoriteUseCaseProvider, urlShareHelperProvider, userDataRepositoryProvider, savedStateHandleProvider, dataPreferencesProvider, eventHelperProvider, levelContextProvider, dndModeCheckerProvider);
  }

  /**
   * Provider-free path to the constructor. All eleven parameter types are distinct, so passing
   * arguments in the wrong order fails to compile rather than wiring the wrong value.
   */
  public static SleepViewModel newInstance(SleepRepo sleepRepo, JwtBuilder jwtBuilder, DownloadHelper downloadHelper, ActivityFavoriteUseCase activityFavoriteUseCase, UrlShareHelper urlShareHelper, UserDataRepository userDataRepository, SavedStateHandle savedStateHandle, DataPreferencesManager dataPreferences, EventHelper eventHelper, LevelContext levelContext, DndModeChecker dndModeChecker) {
    return new SleepViewModel(sleepRepo, jwtBuilder, downloadHelper, activityFavoriteUseCase, urlShareHelper, userDataRepository, savedStateHandle, dataPreferences, eventHelper, levelContext, dndModeChecker);
  }
}
