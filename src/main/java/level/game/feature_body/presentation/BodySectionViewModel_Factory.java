/*
 * Dagger factory for BodySectionViewModel. create stores ten providers. Each get call pulls one
 * value from every provider and passes them to newInstance, which calls the view model constructor
 * in the same order. Whether those dependencies are shared or new on each get depends on how each
 * provider is bound, not on this class. newInstance can also be called directly with ready-made
 * dependencies, skipping the providers.
 */
package level.game.feature_body.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_body.domain.BodyRepo;
import level.game.feature_body.use_cases.GetAllWorkoutsUseCase;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.DownloadHelper;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.domain.DndModeChecker;
import level.game.level_core.extensions.UrlShareHelper;
import level.game.level_core.use_cases.ActivityFavoriteUseCase;

public final class BodySectionViewModel_Factory implements Factory<BodySectionViewModel> {
  /**
   * The ten provider fields are listed in constructor argument order. All ten have different
   * types, so an argument moved to the wrong position in get, create or newInstance fails to
   * compile instead of passing silently.
   */
  private final Provider<GetAllWorkoutsUseCase> getAllWorkoutsUseCaseProvider;

  private final Provider<BodyRepo> bodyRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<ActivityFavoriteUseCase> favoriteUseCaseProvider;

  private final Provider<DownloadHelper> downloadHelperProvider;

  /**
   * This field supplies a DndModeChecker, which becomes the sixth constructor argument.
   */
  private final Provider<DndModeChecker> dndModeEnablerProvider;

  private final Provider<UrlShareHelper> urlShareHelperProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private final Provider<DataPreferencesManager> preferencesManagerProvider;

  /**
   * This field supplies a UserDataRepository, which becomes the last constructor argument.
   */
  private final Provider<UserDataRepository> userPreferencesManagerProvider;

  /**
   * The constructor is private, so create is the only way to get a factory. The constructor only
   * stores the providers and reads none of them.
   */
  private BodySectionViewModel_Factory(Provider<GetAllWorkoutsUseCase> getAllWorkoutsUseCaseProvider,
      Provider<BodyRepo> bodyRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ActivityFavoriteUseCase> favoriteUseCaseProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<DndModeChecker> dndModeEnablerProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<DataPreferencesManager> preferencesManagerProvider,
      Provider<UserDataRepository> userPreferencesManagerProvider) {
    this.getAllWorkoutsUseCaseProvider = getAllWorkoutsUseCaseProvider;
    this.bodyRepoProvider = bodyRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.favoriteUseCaseProvider = favoriteUseCaseProvider;
    this.downloadHelperProvider = downloadHelperProvider;
    this.dndModeEnablerProvider = dndModeEnablerProvider;
    this.urlShareHelperProvider = urlShareHelperProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.preferencesManagerProvider = preferencesManagerProvider;
    this.userPreferencesManagerProvider = userPreferencesManagerProvider;
  }

  @Override
  public BodySectionViewModel get() {
    // The providers are read left to right in declaration order. Any work a provider does when
    // asked for its value happens in that sequence, on every call.
    return newInstance(getAllWorkoutsUseCaseProvider.get(), bodyRepoProvider.get(), jwtBuilderProvider.get(), favoriteUseCaseProvider.get(), downloadHelperProvider.get(), dndModeEnablerProvider.get(), urlShareHelperProvider.get(), eventHelperProvider.get(), preferencesManagerProvider.get(), userPreferencesManagerProvider.get());
  }

  public static BodySectionViewModel_Factory create(Provider<GetAllWorkoutsUseCase> getAllWorkoutsUseCaseProvider,
      Provider<BodyRepo> bodyRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ActivityFavoriteUseCase> favoriteUseCaseProvider,
      Provider<DownloadHelper> downloadHelperProvider,
      Provider<DndModeChecker> dndModeEnablerProvider,
      Provider<UrlShareHelper> urlShareHelperProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<DataPreferencesManager> preferencesManagerProvider,
      Provider<UserDataRepository> userPreferencesManagerProvider) {
    // create stores whatever providers it is given, with no checks of its own.
    return new BodySectionViewModel_Factory(getAllWorkoutsUseCaseProvider, bodyRepoProvider, jwtBuilderProvider, favoriteUseCaseProvider, downloadHelperProvider, dndModeEnablerProvider, urlShareHelperProvider, eventHelperProvider, preferencesManagerProvider, userPreferencesManagerProvider);
  }

  /**
   * newInstance passes its arguments straight to the constructor. It exists so callers with ready
   * dependencies do not need providers.
   */
  public static BodySectionViewModel newInstance(GetAllWorkoutsUseCase getAllWorkoutsUseCase, BodyRepo bodyRepo, JwtBuilder jwtBuilder, ActivityFavoriteUseCase favoriteUseCase, DownloadHelper downloadHelper, DndModeChecker dndModeEnabler, UrlShareHelper urlShareHelper, EventHelper eventHelper, DataPreferencesManager preferencesManager, UserDataRepository userPreferencesManager) {
    return new BodySectionViewModel(getAllWorkoutsUseCase, bodyRepo, jwtBuilder, favoriteUseCase, downloadHelper, dndModeEnabler, urlShareHelper, eventHelper, preferencesManager, userPreferencesManager);
  }
}
