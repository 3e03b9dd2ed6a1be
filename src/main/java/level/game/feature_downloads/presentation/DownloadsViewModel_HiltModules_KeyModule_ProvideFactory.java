package level.game.feature_downloads.presentation;

import dagger.internal.Factory;

public final class DownloadsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    // Always the shared Boolean.TRUE instance; the factory keeps no state.
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
