package level.game.di;

import dagger.internal.Factory;

import level.game.level_core.data.NotificationEngineApiService;

/**
 * Dagger factory the graph calls to obtain a NotificationEngineApiService.
 */
public final class AppModules_NotificationEngineApiServiceFactory implements Factory<NotificationEngineApiService> {
  @Override
  public final NotificationEngineApiService get() {
    throw null;
  }
}
