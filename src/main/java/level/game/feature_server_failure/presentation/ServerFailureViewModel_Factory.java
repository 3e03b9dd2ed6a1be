/*
 * Dagger factory for ServerFailureViewModel. create stores a JwtBuilder provider and a
 * ServerFailureRepo provider, and each get asks both for a value and hands them to newInstance,
 * which calls the constructor.
 */
package level.game.feature_server_failure.presentation;

import dagger.internal.Factory;
import dagger.internal.Provider;

import level.game.feature_server_failure.domain.ServerFailureRepo;
import level.game.level_core.data.JwtBuilder;

public final class ServerFailureViewModel_Factory implements Factory<ServerFailureViewModel> {
  private final Provider<JwtBuilder> jwtBuilderProvider;

  private final Provider<ServerFailureRepo> serverFailureRepoProvider;

  private ServerFailureViewModel_Factory(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ServerFailureRepo> serverFailureRepoProvider) {
    this.jwtBuilderProvider = jwtBuilderProvider;
    this.serverFailureRepoProvider = serverFailureRepoProvider;
  }

  @Override
  public ServerFailureViewModel get() {
    // Both providers are queried on every call and nothing is cached here, so every get returns a
    // new view model, built with the JWT builder first and the repository second.
    return newInstance(jwtBuilderProvider.get(), serverFailureRepoProvider.get());
  }

  public static ServerFailureViewModel_Factory create(Provider<JwtBuilder> jwtBuilderProvider,
      Provider<ServerFailureRepo> serverFailureRepoProvider) {
    return new ServerFailureViewModel_Factory(jwtBuilderProvider, serverFailureRepoProvider);
  }

  public static ServerFailureViewModel newInstance(JwtBuilder jwtBuilder, ServerFailureRepo serverFailureRepo) {
    return new ServerFailureViewModel(jwtBuilder, serverFailureRepo);
  }
}
