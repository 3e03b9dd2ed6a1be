/*
 * Builds SeeAllViewModel for Dagger. create stores four providers, and each get takes one value
 * from every provider and hands them to newInstance, which calls the constructor. Every get makes
 * a new view model; whether the repository, JWT builder, use case and user-data repository are
 * shared between view models depends on the providers' own scoping.
 */
package level.game.utils.see_all;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;
import level.game.level_core.use_cases.ActivitiesAlteringUseCase;

public final class SeeAllViewModel_Factory implements Factory<SeeAllViewModel> {
  private final Provider<SeeAllRepository> repositoryProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  /**
   * Supplies the constructor's activityFilterUseCase parameter. The parameter's name differs from
   * its type, ActivitiesAlteringUseCase, so match by type when rewiring.
   */
  private final Provider<ActivitiesAlteringUseCase> activityFilterUseCaseProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private SeeAllViewModel_Factory(Provider<SeeAllRepository> repositoryProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ActivitiesAlteringUseCase> activityFilterUseCaseProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.repositoryProvider = repositoryProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.activityFilterUseCaseProvider = activityFilterUseCaseProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public SeeAllViewModel get() {
    // Arguments are positional: repository, JWT builder, use case, user-data repository.
    // Reordering the provider calls without changing newInstance would only compile if the types
    // still matched.
    return newInstance(repositoryProvider.get(), jwtBuilderProvider.get(), activityFilterUseCaseProvider.get(), userDataRepositoryProvider.get());
  }

  public static SeeAllViewModel_Factory create(Provider<SeeAllRepository> repositoryProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ActivitiesAlteringUseCase> activityFilterUseCaseProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new SeeAllViewModel_Factory(repositoryProvider, jwtBuilderProvider, activityFilterUseCaseProvider, userDataRepositoryProvider);
  }

  public static SeeAllViewModel newInstance(SeeAllRepository repository, JwtBuilder jwtBuilder, ActivitiesAlteringUseCase activityFilterUseCase, UserDataRepository userDataRepository) {
    return new SeeAllViewModel(repository, jwtBuilder, activityFilterUseCase, userDataRepository);
  }
}
