package level.game.feature_media_player.common;

import dagger.internal.Factory;

/**
 * Dagger factory for the LevelPlayerListener binding, resolved through get().
 */
public final class LevelPlayerListener_Factory implements Factory<LevelPlayerListener> {
  @Override
  public final LevelPlayerListener get() {
    throw null;
  }
}
