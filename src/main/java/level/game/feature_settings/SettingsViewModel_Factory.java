package level.game.feature_settings;

import dagger.internal.Factory;

/**
 * Dagger factory type registered for SettingsViewModel.
 */
public final class SettingsViewModel_Factory implements Factory<SettingsViewModel> {
  @Override
  public SettingsViewModel get() {
    throw new NullPointerException();
  }
}
