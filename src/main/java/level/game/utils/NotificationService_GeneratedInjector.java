package level.game.utils;

/**
 * The component cast to this type in Hilt_NotificationService must implement it.
 */
public interface NotificationService_GeneratedInjector {
    void injectNotificationService(NotificationService notificationService);
}
