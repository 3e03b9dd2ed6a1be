package level.game.utils;

/**
 * The component cast to this type in Hilt_RebootReceiver must implement it.
 */
public interface RebootReceiver_GeneratedInjector {
    void injectRebootReceiver(RebootReceiver rebootReceiver);
}
