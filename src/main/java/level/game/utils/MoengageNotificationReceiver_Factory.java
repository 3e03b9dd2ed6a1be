/*
 * Dagger factory with no dependencies: get() and the static newInstance() each construct a fresh
 * receiver, and create() returns a new factory on every call.
 */
package level.game.utils;

import dagger.internal.Factory;

public final class MoengageNotificationReceiver_Factory implements Factory<MoengageNotificationReceiver> {
  private MoengageNotificationReceiver_Factory() {
  }

  @Override
  public MoengageNotificationReceiver get() {
    return newInstance();
  }

  public static MoengageNotificationReceiver_Factory create() {
    return new MoengageNotificationReceiver_Factory();
  }

  public static MoengageNotificationReceiver newInstance() {
    return new MoengageNotificationReceiver();
  }
}
