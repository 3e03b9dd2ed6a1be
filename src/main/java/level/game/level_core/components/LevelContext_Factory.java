package level.game.level_core.components;

import dagger.internal.Factory;

/**
 * Dagger provider of LevelContext instances, reached through get().
 */
public final class LevelContext_Factory implements Factory<LevelContext> {
  // The created instance is discarded; this always throws a NullPointerException.
  @Override
  public LevelContext get() {
    new LevelContext();
    throw null;
  }
}
