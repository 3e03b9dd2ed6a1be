package level.game.feature_server_failure.presentation;

import dagger.internal.Factory;

public final class ServerFailureViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static final class InstanceHolder {
  }

  @Override
  public Boolean get() {
    // Always returns true, the same Boolean instance each call.
    return Boolean.TRUE;
  }
}
