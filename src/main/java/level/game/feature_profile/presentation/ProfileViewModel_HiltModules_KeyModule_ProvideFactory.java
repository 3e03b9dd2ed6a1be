package level.game.feature_profile.presentation;

import dagger.internal.Factory;

/**
 * Factory for the key set entry: get() always returns true through KeyModule.provide. create
 * returns one shared instance, which the nested holder class builds the first time it is used.
 */
public final class ProfileViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static ProfileViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return ProfileViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The JVM runs this class's static initialiser once, on first access, which makes INSTANCE a
   * single lazily created object.
   */
  private static final class InstanceHolder {
    static final ProfileViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ProfileViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
