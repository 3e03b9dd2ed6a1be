/*
 * Builds SleepSeeAllViewModel for dependency injection. create wraps three providers: the sleep
 * repository, the JWT builder and the activity-filter use case. get asks each one for a value in
 * that order and passes the results to newInstance, which calls the view model constructor.
 * Nothing is cached, so each get yields a new view model.
 */
package level.game.feature_sleep.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_sleep.domain.SleepRepo;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.use_cases.ActivitiesAlteringUseCase;

public final class SleepSeeAllViewModel_Factory implements Factory<SleepSeeAllViewModel> {
  private final Provider<SleepRepo> sleepRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<ActivitiesAlteringUseCase> activityFilterUseCaseProvider;

  /**
   * Private; create is the only way to obtain a factory, and no provider is queried until get.
   */
  private SleepSeeAllViewModel_Factory(Provider<SleepRepo> sleepRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ActivitiesAlteringUseCase> activityFilterUseCaseProvider) {
    this.sleepRepoProvider = sleepRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.activityFilterUseCaseProvider = activityFilterUseCaseProvider;
  }

  @Override
  public SleepSeeAllViewModel get() {
    // Java evaluates the arguments left to right, so if a provider throws, the ones after it are
    // never asked.
    return newInstance(sleepRepoProvider.get(), jwtBuilderProvider.get(), activityFilterUseCaseProvider.get());
  }

  public static SleepSeeAllViewModel_Factory create(Provider<SleepRepo> sleepRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ActivitiesAlteringUseCase> activityFilterUseCaseProvider) {
    return new SleepSeeAllViewModel_Factory(sleepRepoProvider, jwtBuilderProvider, activityFilterUseCaseProvider);
  }

  /**
   * Takes ready values without providers and forwards them to the constructor in the same order.
   */
  public static SleepSeeAllViewModel newInstance(SleepRepo sleepRepo, JwtBuilder jwtBuilder, ActivitiesAlteringUseCase activityFilterUseCase) {
    return new SleepSeeAllViewModel(sleepRepo, jwtBuilder, activityFilterUseCase);
  }
}
