/*
 * Binds MoengageNotificationReceiver, through a method named providesMoengageNotificationTracker,
 * to a fresh no-argument instance on each get(). create() returns the one shared factory from
 * InstanceHolder. checkNotNullFromProvides throws NullPointerException if the value is null.
 */
package level.game.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import level.game.utils.MoengageNotificationReceiver;

public final class AppModules_ProvidesMoengageNotificationTrackerFactory implements Factory<MoengageNotificationReceiver> {
  @Override
  public MoengageNotificationReceiver get() {
    return providesMoengageNotificationTracker();
  }

  public static AppModules_ProvidesMoengageNotificationTrackerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static MoengageNotificationReceiver providesMoengageNotificationTracker() {
    return Preconditions.checkNotNullFromProvides(new MoengageNotificationReceiver());
  }

  private static final class InstanceHolder {
    static final AppModules_ProvidesMoengageNotificationTrackerFactory INSTANCE = new AppModules_ProvidesMoengageNotificationTrackerFactory();
  }
}
