/*
 * Builds MeditationViewModel instances for Dagger from nine providers, one per constructor
 * argument. The constructor is private, so create is the way to obtain a factory. Each get() then
 * draws one value from every provider and hands them to newInstance in constructor order. The
 * static newInstance also lets callers that hold ready dependencies skip the providers.
 */
package level.game.feature_mind.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_mind.use_cases.GetMeditationData;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.DownloadHelper;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.RevenueMapper;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.domain.DndModeChecker;
import level.game.level_core.extensions.UrlShareHelper;
import level.game.level_core.use_cases.ActivityFavoriteUseCase;

public final class MeditationViewModel_Factory implements Factory<MeditationViewModel> {
  /**
   * Held as a Provider rather than an instance, so each get() receives whatever fresh or scoped
   * value the binding supplies.
   */
  private final Provider<GetMeditationData> getMeditationDataProvider;

  private final Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider;

  private final Provider<DownloadHelper> downloadHelperProvider;

  private final Provider<DndModeChecker> dndModeCheckerProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<DataPreferencesManager> preferencesManagerProvider;

  private final Provider<UrlShareHelper> urlShareHelperProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private final Provider<RevenueMapper> revenueMapperProvider;

  /**
   * Only stores the providers; nothing is requested from them until get().
   */
  private MeditationViewModel_Factory(Provider<GetMeditationData> getMeditationDataProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<DndModeChecker> dndModeCheckerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<DataPreferencesManager> preferencesManagerProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<RevenueMapper> revenueMapperProvider) {
    this.getMeditationDataProvider = getMeditationDataProvider;
    this.activityFavoriteUseCaseProvider = activityFavoriteUseCaseProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.dndModeCheckerProvider = dndModeCheckerProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.urlShareHelperProvider = urlShareHelperProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.revenueMapperProvider = revenueMapperProvider;
  }

  @Override
  public MeditationViewModel get() {
    // Each call makes a new view model, and the factory keeps none. Java evaluates the nine get()
    // calls left to right, so getMeditationDataProvider is asked first. An exception from any
    // provider stops the rest, and nothing is built. Whether two calls share dependency objects
    // depends on each provider's own scoping.
    return newInstance(getMeditationDataProvider.get(), activityFavoriteUseCaseProvider.get(), downloadHelperProvider.get(), dndModeCheckerProvider.get(), userDataRepositoryProvider.get(), preferencesManagerProvider.get(), urlShareHelperProvider.get(), eventHelperProvider.get(), revenueMapperProvider.get());
  }

  public static MeditationViewModel_Factory create(Provider<GetMeditationData> getMeditationDataProvider,
      Provider<ActivityFavoriteUseCase> activityFavoriteUseCaseProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<DndModeChecker> dndModeCheckerProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<DataPreferencesManager> preferencesManagerProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<RevenueMapper> revenueMapperProvider) {
    // Passes the same nine providers, in the same order, as the constructor; keep both lists
    // aligned when adding a dependency.
    return new MeditationViewModel_Factory(getMeditationDataProvider, activityFavoriteUseCaseProvider, downloadHelperProvider, dndModeCheckerProvider, userDataRepositoryProvider, preferencesManagerProvider, urlShareHelperProvider, eventHelperProvider, revenueMapperProvider);
  }

  public static MeditationViewModel newInstance(GetMeditationData getMeditationData, ActivityFavoriteUseCase activityFavoriteUseCase, DownloadHelper downloadHelper, DndModeChecker dndModeChecker, UserDataRepository userDataRepository, DataPreferencesManager preferencesManager, UrlShareHelper urlShareHelper, EventHelper eventHelper, RevenueMapper revenueMapper) {
    // Parameter order mirrors MeditationViewModel's constructor. Adding a dependency means
    // changing the fields, constructor, create, get and this method together.
    return new MeditationViewModel(getMeditationData, activityFavoriteUseCase, downloadHelper, dndModeChecker, userDataRepository, preferencesManager, urlShareHelper, eventHelper, revenueMapper);
  }
}
