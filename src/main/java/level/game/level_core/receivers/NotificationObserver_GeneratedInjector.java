package level.game.level_core.receivers;

/**
 * The component cast to this type in Hilt_NotificationObserver must implement it.
 */
public interface NotificationObserver_GeneratedInjector {
    void injectNotificationObserver(NotificationObserver notificationObserver);
}
