package level.game.level_core.receivers;

import dagger.MembersInjector;

/**
 * Dagger MembersInjector type for NotificationObserver, with no fields of its own.
 */
public final class NotificationObserver_MembersInjector implements MembersInjector<NotificationObserver> {
  public NotificationObserver_MembersInjector() {
  }

  // This injector carries no member injection logic.
  @Override
  public void injectMembers(NotificationObserver instance) {
    throw new AbstractMethodError();
  }
}
