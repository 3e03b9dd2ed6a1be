package level.game.di;

import dagger.internal.Factory;

import level.game.level_core.data.InAppNotificationBuilder;

/**
 * Dagger factory the graph calls to obtain an InAppNotificationBuilder.
 */
public final class AppModules_ProvidesInAppNotificationBuilderFactory implements Factory<InAppNotificationBuilder> {
  @Override
  public final InAppNotificationBuilder get() {
    throw null;
  }
}
