package level.game;

/**
 * The singleton component cast to this type in Hilt_LevelApplication.onCreate must implement it.
 */
public interface LevelApplication_GeneratedInjector {
    void injectLevelApplication(LevelApplication levelApplication);
}
