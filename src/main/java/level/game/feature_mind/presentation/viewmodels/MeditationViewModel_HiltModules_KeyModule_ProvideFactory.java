/*
 * Supplies KeyModule's true to Dagger as a boxed Boolean through get(); provide() only delegates.
 */
package level.game.feature_mind.presentation.viewmodels;

import dagger.internal.Factory;

public final class MeditationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MeditationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MeditationViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * Lazy holder: the one shared factory is created when create() first touches this class.
   */
  private static final class InstanceHolder {
    static final MeditationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeditationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
