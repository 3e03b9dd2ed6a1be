/*
 * Dagger factory for the KeyModule entry: it has no state, create always returns one shared
 * instance, and get always returns true.
 */
package level.game.feature_post_activity.presentation;

import dagger.internal.Factory;

public final class PostActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PostActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PostActivityViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class is initialized on first access, so the single instance is built lazily on the
   * first create call.
   */
  private static final class InstanceHolder {
    static final PostActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PostActivityViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
