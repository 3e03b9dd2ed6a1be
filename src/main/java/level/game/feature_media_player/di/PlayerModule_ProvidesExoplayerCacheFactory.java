/*
 * Declares a Dagger factory type for the CacheDataSource.Factory binding; it holds no providers,
 * fields or constructor parameters.
 */
package level.game.feature_media_player.di;

import androidx.media3.datasource.cache.CacheDataSource;

import dagger.internal.Factory;

public final class PlayerModule_ProvidesExoplayerCacheFactory implements Factory<CacheDataSource.Factory> {
  @Override
  public final CacheDataSource.Factory get() {
    throw null;
  }
}
