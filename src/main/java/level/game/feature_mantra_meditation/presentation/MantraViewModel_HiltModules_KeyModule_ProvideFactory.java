package level.game.feature_mantra_meditation.presentation;

import dagger.internal.Factory;

public final class MantraViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  /**
   * Always returns Boolean.TRUE; nothing is injected or cached here.
   */
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
