package level.game.level_core.viewmodel;

import dagger.internal.Factory;

/**
 * Supplies the key module's Boolean binding; the value never varies.
 */
public final class RazorpayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
