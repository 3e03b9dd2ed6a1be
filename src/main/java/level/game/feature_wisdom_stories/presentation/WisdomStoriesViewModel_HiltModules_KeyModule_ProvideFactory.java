/*
 * Exposes the KeyModule boolean as a factory. create returns one shared instance that the JVM
 * builds on first access to InstanceHolder, and get and provide both return the value from
 * KeyModule.provide, which is true.
 */
package level.game.feature_wisdom_stories.presentation;

import dagger.internal.Factory;

public final class WisdomStoriesViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static WisdomStoriesViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return WisdomStoriesViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final WisdomStoriesViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WisdomStoriesViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
