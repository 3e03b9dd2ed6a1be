/*
 * Supplies the Boolean key-set entry for AffirmationViewModel: get returns KeyModule.provide,
 * which is always true. create hands out one shared instance, built lazily when InstanceHolder is
 * first loaded.
 */
package level.game.feature_affirmation.presentation;

import dagger.internal.Factory;

public final class AffirmationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public Boolean get() {
    return provide();
  }

  public static AffirmationViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static boolean provide() {
    return AffirmationViewModel_HiltModules.KeyModule.provide();
  }

  private static final class InstanceHolder {
    static final AffirmationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new AffirmationViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
