package level.game.feature_server_failure.presentation;

import dagger.internal.Factory;

/**
 * Dagger factory type registered for ServerFailureViewModel.
 */
public final class ServerFailureViewModel_Factory implements Factory<ServerFailureViewModel> {
  @Override
  public ServerFailureViewModel get() {
    throw new NullPointerException();
  }
}
