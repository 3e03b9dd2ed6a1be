/*
 * Supplies the boxed result of KeyModule.provide, which is always true. create returns one shared
 * instance held in InstanceHolder, built when that holder class is first loaded.
 */
package level.game.feature_coaches.presentation;

import dagger.internal.Factory;

public final class CoachViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static CoachViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return CoachViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final CoachViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CoachViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
