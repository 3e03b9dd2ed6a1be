package level.game.level_core.receivers;

/**
 * The component cast to this type in Hilt_SeriesNotificiationReceiver must implement it.
 */
public interface SeriesNotificiationReceiver_GeneratedInjector {
    void injectSeriesNotificiationReceiver(SeriesNotificiationReceiver seriesNotificiationReceiver);
}
