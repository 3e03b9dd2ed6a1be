package level.game.di;

import dagger.internal.Factory;

import level.game.utils.MoengageNotificationReceiver;

/**
 * Dagger factory the graph calls to obtain a MoengageNotificationReceiver.
 */
public final class AppModules_ProvidesMoengageNotificationTrackerFactory implements Factory<MoengageNotificationReceiver> {
  @Override
  public final MoengageNotificationReceiver get() {
    throw null;
  }
}
