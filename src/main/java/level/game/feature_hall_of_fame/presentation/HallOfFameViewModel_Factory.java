/*
 * Dagger factory that builds a HallOfFameViewModel from three providers. get() asks each provider
 * for a value on every call and hands the three values to newInstance in repo, JwtBuilder,
 * UserDataRepository order. The constructor is private, so create() is the way to obtain a
 * factory. newInstance can also be called directly when the dependencies are already available.
 */
package level.game.feature_hall_of_fame.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_hall_of_fame.domain.HallOfFameRepo;
import level.game.level_core.data.JwtBuilder;
import level.game.level_core.data.UserDataRepository;

public final class HallOfFameViewModel_Factory implements Factory<HallOfFameViewModel> {
  private final Provider<HallOfFameRepo> repoProvider;

  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<UserDataRepository> userDataRepositoryProvider;

  private HallOfFameViewModel_Factory(Provider<HallOfFameRepo> repoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    this.repoProvider = repoProvider;
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.userDataRepositoryProvider = userDataRepositoryProvider;
  }

  @Override
  public HallOfFameViewModel get() {
    // The providers are queried on each get(), so whether instances are shared is decided by the
    // providers, not by this factory.
    return newInstance(repoProvider.get(), jwtBuilderProvider.get(), userDataRepositoryProvider.get());
  }

  public static HallOfFameViewModel_Factory create(Provider<HallOfFameRepo> repoProvider,
      Provider<JwtBuilder> jwtBuilderProvider,
      Provider<UserDataRepository> userDataRepositoryProvider) {
    return new HallOfFameViewModel_Factory(repoProvider, jwtBuilderProvider, userDataRepositoryProvider);
  }

  public static HallOfFameViewModel newInstance(HallOfFameRepo repo, JwtBuilder jwtBuilder, UserDataRepository userDataRepository) {
    return new HallOfFameViewModel(repo, jwtBuilder, userDataRepository);
  }
}
