package level.game.feature_settings;

import dagger.internal.Factory;

public final class SettingsViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  public static final class InstanceHolder {
  }

  @Override
  public Boolean get() {
    // Always returns true, the same Boolean instance each call.
    return Boolean.TRUE;
  }
}
