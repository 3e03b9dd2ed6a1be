package level.game.level_core.data;

/**
 * The component cast to this type in Hilt_StreakWidgetReceiver must implement it.
 */
public interface StreakWidgetReceiver_GeneratedInjector {
    void injectStreakWidgetReceiver(StreakWidgetReceiver streakWidgetReceiver);
}
