package level.game.level_core.yearly_wrap;

import dagger.internal.Factory;

/**
 * Supplies the key module's Boolean binding; the value never varies.
 */
public final class YearlyWrapViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
  @Override
  public final Boolean get() {
    return Boolean.TRUE;
  }

  public static final class InstanceHolder {
  }
}
