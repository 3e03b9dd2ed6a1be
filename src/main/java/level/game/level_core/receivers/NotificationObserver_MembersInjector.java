/*
 * Fills the seriesNotificationScheduler field of a NotificationObserver. On each call,
 * injectMembers pulls a scheduler from the held provider and hands it to the static setter, which
 * writes the field directly.
 */
package level.game.level_core.receivers;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;

import level.game.level_core.data.SeriesNotificaitonScheduler;

public final class NotificationObserver_MembersInjector implements MembersInjector<NotificationObserver> {
  /**
   * The provider is queried again on every injectMembers call; whether that yields a shared
   * scheduler or a fresh one depends on the provider's binding.
   */
  private final Provider<SeriesNotificaitonScheduler> seriesNotificationSchedulerProvider;

  private NotificationObserver_MembersInjector(Provider<SeriesNotificaitonScheduler> seriesNotificationSchedulerProvider) {
    this.seriesNotificationSchedulerProvider = seriesNotificationSchedulerProvider;
  }

  public static MembersInjector<NotificationObserver> create(Provider<SeriesNotificaitonScheduler> seriesNotificationSchedulerProvider) {
    return new NotificationObserver_MembersInjector(seriesNotificationSchedulerProvider);
  }

  @Override
  public void injectMembers(NotificationObserver instance) {
    injectSeriesNotificationScheduler(instance, seriesNotificationSchedulerProvider.get());
  }

  /**
   * The annotation names the exact field this setter writes. The direct assignment requires that
   * field to be reachable from this package.
   */
  @InjectedFieldSignature("level.game.level_core.receivers.NotificationObserver.seriesNotificationScheduler")
  public static void injectSeriesNotificationScheduler(NotificationObserver instance, SeriesNotificaitonScheduler seriesNotificationScheduler) {
    instance.seriesNotificationScheduler = seriesNotificationScheduler;
  }
}
