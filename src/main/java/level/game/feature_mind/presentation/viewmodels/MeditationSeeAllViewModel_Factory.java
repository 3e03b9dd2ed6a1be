/*
 * Builds a MeditationSeeAllViewModel for Dagger from providers of its repository, JWT builder and
 * activities-altering use case. create wraps the providers, and each get() asks every provider for
 * a value and hands the values to newInstance, which calls the constructor.
 */
package level.game.feature_mind.presentation.viewmodels;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_mind.data.MeditationRepository;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.use_cases.ActivitiesAlteringUseCase;

public final class MeditationSeeAllViewModel_Factory implements Factory<MeditationSeeAllViewModel> {
  private final Provider<MeditationRepository> repositoryProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<ActivitiesAlteringUseCase> activityFilterUseCaseProvider;

  private MeditationSeeAllViewModel_Factory(Provider<MeditationRepository> repositoryProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ActivitiesAlteringUseCase> activityFilterUseCaseProvider) {
    this.repositoryProvider = repositoryProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.activityFilterUseCaseProvider = activityFilterUseCaseProvider;
  }

  @Override
  public MeditationSeeAllViewModel get() {
    // Nothing is cached, so each call builds a new view model. Providers are queried left to
    // right, so if one throws, the later ones are never called.
    return newInstance(repositoryProvider.get(), jwtBuilderProvider.get(), activityFilterUseCaseProvider.get());
  }

  public static MeditationSeeAllViewModel_Factory create(Provider<MeditationRepository> repositoryProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ActivitiesAlteringUseCase> activityFilterUseCaseProvider) {
    return new MeditationSeeAllViewModel_Factory(repositoryProvider, jwtBuilderProvider, activityFilterUseCaseProvider);
  }

  public static MeditationSeeAllViewModel newInstance(MeditationRepository repository, JwtBuilder jwtBuilder, ActivitiesAlteringUseCase activityFilterUseCase) {
    // Static, so callers that already hold the three dependencies can build the view model without
    // providers.
    return new MeditationSeeAllViewModel(repository, jwtBuilder, activityFilterUseCase);
  }
}
