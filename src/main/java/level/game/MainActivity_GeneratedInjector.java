package level.game;

/**
 * The component cast to this type in Hilt_MainActivity must implement it.
 */
public interface MainActivity_GeneratedInjector {
    void injectMainActivity(MainActivity mainActivity);
}
