/*
 * Dagger factory that builds a CoachViewModel from three providers. Outside code gets a factory
 * only through create, since the constructor is private. Each get asks the repository, JWT builder
 * and user-data providers once, in that order, and hands the results to newInstance, which calls
 * the view model constructor directly.
 */
package level.game.feature_coaches.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_coaches.domain.CoachRepo;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;

public final class CoachViewModel_Factory implements Factory<CoachViewModel> {
  private final Provider<CoachRepo> coachRepoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private CoachViewModel_Factory(Provider<CoachRepo> coachRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.coachRepoProvider = coachRepoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  /**
   * Produces a new CoachViewModel on every call. Whether its dependencies are shared between calls
   * depends on the providers.
   */
  @Override
  public CoachViewModel get() {
    return newInstance(coachRepoProvider.get(), jwtBuilderProvider.get(), userDataRepositoryProvider.get());
  }

  public static CoachViewModel_Factory create(Provider<CoachRepo> coachRepoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new CoachViewModel_Factory(coachRepoProvider, jwtBuilderProvider, userDataRepositoryProvider);
  }

  /**
   * Lets callers build the view model when all three dependencies are already at hand, with no
   * provider involved.
   */
  public static CoachViewModel newInstance(CoachRepo coachRepo, JwtBuilder jwtBuilder, UserDataRepository userDataRepository) {
    return new CoachViewModel(coachRepo, jwtBuilder, userDataRepository);
  }
}
