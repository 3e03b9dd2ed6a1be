package level.game.feature_settings;

/**
 * Groups the Hilt key and binds modules for SettingsViewModel; both are empty.
 */
public final class SettingsViewModel_HiltModules {
  @dagger.Module
  public static final class KeyModule {

  }

  @dagger.Module
  public abstract static class BindsModule {

  }
}
