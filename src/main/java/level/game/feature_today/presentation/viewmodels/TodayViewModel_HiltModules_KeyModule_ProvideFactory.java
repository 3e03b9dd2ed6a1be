/*
 * Exposes the KeyModule boolean as a factory. create returns one shared instance that the JVM
 * builds on first access to InstanceHolder, and get and provide both return KeyModule.provide's
 * value, true.
 */
package level.game.feature_today.presentation.viewmodels;

import dagger.internal.Factory;

public final class TodayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static TodayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return TodayViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final TodayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TodayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
