/*
 * Dagger factory for KeyModule's boolean entry; get() boxes the true from provide(), which
 * delegates to KeyModule.provide.
 */
package level.game.feature_mind.presentation.viewmodels;

import dagger.internal.Factory;

public final class MeditationSeeAllViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static MeditationSeeAllViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return MeditationSeeAllViewModel_HiltModules.KeyModule.provide();
  }

  /**
   * The holder class gives one shared instance, built on first use of create().
   */
  private static final class InstanceHolder {
    static final MeditationSeeAllViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MeditationSeeAllViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
