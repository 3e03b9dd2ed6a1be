package level.game.level_core.use_cases;

import dagger.internal.Factory;

/**
 * Dagger factory through which the graph obtains ActivityFavoriteUseCase instances.
 */
public final class ActivityFavoriteUseCase_Factory implements Factory<ActivityFavoriteUseCase> {
  @Override
  public final ActivityFavoriteUseCase get() {
    throw null;
  }
}
