/*
 * Builds GetMeditationData for Dagger from five providers: the meditation repository, JWT builder,
 * DndModeChecker, preferences manager and activities-altering use case. After create wraps the
 * providers, each get() draws one value from each in order and passes them to newInstance, which
 * calls the constructor.
 */
package level.game.feature_mind.use_cases;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_mind.data.MeditationRepository;
import level.game.level_core.data.DataPreferencesManager;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.domain.DndModeChecker;
import level.game.level_core.use_cases.ActivitiesAlteringUseCase;

public final class GetMeditationData_Factory implements Factory<GetMeditationData> {
  private final Provider<MeditationRepository> meditationRepositoryProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<DndModeChecker> dndModeCheckerProvider;

  private final Provider<DataPreferencesManager> dataPreferencesManagerProvider;

  private final Provider<ActivitiesAlteringUseCase> activityFilterUseCaseProvider;

  /**
   * Private; obtain instances through create.
   */
  private GetMeditationData_Factory(Provider<MeditationRepository> meditationRepositoryProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<DndModeChecker> dndModeCheckerProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<ActivitiesAlteringUseCase> activityFilterUseCaseProvider) {
    this.meditationRepositoryProvider = meditationRepositoryProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.dndModeCheckerProvider = dndModeCheckerProvider;
    this.dataPreferencesManagerProvider = dataPreferencesManagerProvider;
    this.activityFilterUseCaseProvider = activityFilterUseCaseProvider;
  }

  @Override
  public GetMeditationData get() {
    // Returns a new GetMeditationData on every call and never caches it here. Providers are read
    // left to right, so an exception from dndModeCheckerProvider, for example, leaves the last two
    // unread and returns nothing.
    return newInstance(meditationRepositoryProvider.get(), jwtBuilderProvider.get(), dndModeCheckerProvider.get(), dataPreferencesManagerProvider.get(), activityFilterUseCaseProvider.get());
  }

  public static GetMeditationData_Factory create(Provider<MeditationRepository> meditationRepositoryProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<DndModeChecker> dndModeCheckerProvider,
      Provider<DataPreferencesManager> dataPreferencesManagerProvider,
      Provider<ActivitiesAlteringUseCase> activityFilterUseCaseProvider) {
    // Wraps the providers without calling them, so no dependency is resolved until get().
    return new GetMeditationData_Factory(meditationRepositoryProvider, jwtBuilderProvider, dndModeCheckerProvider, dataPreferencesManagerProvider, activityFilterUseCaseProvider);
  }

  public static GetMeditationData newInstance(MeditationRepository meditationRepository, JwtBuilder jwtBuilder, DndModeChecker dndModeChecker, DataPreferencesManager dataPreferencesManager, ActivitiesAlteringUseCase activityFilterUseCase) {
    // Static route for callers that already hold the five dependencies. Argument order mirrors the
    // GetMeditationData constructor and must change with it.
    return new GetMeditationData(meditationRepository, jwtBuilder, dndModeChecker, dataPreferencesManager, activityFilterUseCase);
  }
}
