package level.game.feature_profile.presentation;

import dagger.Module;

/**
 * Holds the key and binds modules for ProfileViewModel. Both modules declare nothing.
 */
public final class ProfileViewModel_HiltModules {
  @Module
  public static final class KeyModule {
  }

  @Module
  public abstract static class BindsModule {
  }
}
