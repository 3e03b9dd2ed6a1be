package level.game.level_core.components;

import dagger.internal.Factory;

/**
 * Dagger provider of LevelContext instances, reached through get().
 */
public final class LevelContext_Factory implements Factory<LevelContext> {
  private LevelContext_Factory() {
  }

  @Override
  public LevelContext get() {
    return newInstance();
  }

  public static LevelContext_Factory create() {
    return new LevelContext_Factory();
  }

  public static LevelContext newInstance() {
    return new LevelContext();
  }
}
