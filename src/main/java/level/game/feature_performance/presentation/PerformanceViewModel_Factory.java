/*
 * Builds PerformanceViewModel for Dagger from eight dependency providers. create stores the
 * providers. Each get() pulls one value from every provider in constructor order and hands them to
 * newInstance, which is the only place the view model's constructor is called. The factory keeps
 * no instance, so each get() yields a new view model. Whether its dependencies are shared depends
 * on how their own providers are scoped.
 */
package level.game.feature_performance.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_performance.domain.PerformanceRepository;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.domain.UserProfileRepo;
import level.game.level_core.domain.UserStreakRepo;
import level.game.level_core.extensions.UrlShareHelper;

public final class PerformanceViewModel_Factory implements Factory<PerformanceViewModel> {
  /**
   * Providers are stored rather than their values, so nothing is resolved until get() runs.
   */
  private final Provider<DataPreferencesManager> dataPreferencesManagerProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<UserStreakRepo> userStreakRepoProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private final Provider<UserProfileRepo> userProfileRepoProvider;

  private final Provider<EventHelper> eventHelperProvider;

  private final Provider<PerformanceRepository> performanceRepositoryProvider;

  private final Provider<UrlShareHelper> shareUrlShareHelperProvider;

  /**
   * Private, so instances come only through create.
   */
  private PerformanceViewModel_Factory(Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<UserStreakRepo> userStreakRepoProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<UserProfileRepo> userProfileRepoProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<PerformanceRepository> performanceRepositoryProvider,
      Provider<UrlShareHelper> shareUrlShareHelperProvider) {
    this.dataPreferencesManagerProvider = dataPreferencesManagerProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.userStreakRepoProvider = userStreakRepoProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
    this.userProfileRepoProvider = userProfileRepoProvider;
    this.eventHelperProvider = eventHelperProvider;
    this.performanceRepositoryProvider = performanceRepositoryProvider;
    this.shareUrlShareHelperProvider = shareUrlShareHelperProvider;
  }

  @Override
  public PerformanceViewModel get() {
    // Providers are queried left to right in constructor order. If any provider throws, the build
    // stops before the view model is created.
    return newInstance(dataPreferencesManagerProvider.get(), jwtBuilderProvider.get(), userStreakRepoProvider.get(), userDataRepositoryProvider.get(), userProfileRepoProvider.get(), eventHelperProvider.get(), performanceRepositoryProvider.get(), shareUrlShareHelperProvider.get());
  }

  public static PerformanceViewModel_Factory create(Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<UserStreakRepo> userStreakRepoProvider,
      Provider<UserDataRepository> userDataRepositoryProvider,
      Provider<UserProfileRepo> userProfileRepoProvider,
      Provider<EventHelper> eventHelperProvider,
      Provider<PerformanceRepository> performanceRepositoryProvider,
      Provider<UrlShareHelper> shareUrlShareHelperProvider) {
    // Wraps the eight providers without calling any of them.
    return new PerformanceViewModel_Factory(dataPreferencesManagerProvider, jwtBuilderProvider, userStreakRepoProvider, userDataRepositoryProvider, userProfileRepoProvider, eventHelperProvider, performanceRepositoryProvider, shareUrlShareHelperProvider);
  }

  public static PerformanceViewModel newInstance(DataPreferencesManager dataPreferencesManager, JwtBuilder jwtBuilder, UserStreakRepo userStreakRepo, UserDataRepository userDataRepository, UserProfileRepo userProfileRepo, EventHelper eventHelper, PerformanceRepository performanceRepository, UrlShareHelper shareUrlShareHelper) {
    // Each parameter has a distinct type, so a mismatched order fails to compile rather than
    // silently swapping dependencies.
    return new PerformanceViewModel(dataPreferencesManager, jwtBuilder, userStreakRepo, userDataRepository, userProfileRepo, eventHelper, performanceRepository, shareUrlShareHelper);
  }
}
