package level.game.level_core.yearly_wrap;

import dagger.internal.Factory;

/**
 * Dagger factory through which the graph obtains YearlyWrapViewModel instances.
 */
public final class YearlyWrapViewModel_Factory implements Factory<YearlyWrapViewModel> {
  @Override
  public final YearlyWrapViewModel get() {
    throw null;
  }
}
