/*
 * Dagger factory for the KeyModule flag. create returns one shared instance, built on first use
 * through the holder class. get and provide both return the result of KeyModule.provide, which is
 * true.
 */
package level.game.feature_personal_coach.ui;

import dagger.internal.Factory;

public final class PersonalCoachViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static PersonalCoachViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return PersonalCoachViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final PersonalCoachViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PersonalCoachViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
