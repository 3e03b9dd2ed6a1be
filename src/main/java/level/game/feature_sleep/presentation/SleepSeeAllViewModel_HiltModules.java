package level.game.feature_sleep.presentation;

/**
 * Holds the binding and key Dagger modules for SleepSeeAllViewModel; both are empty.
 */
public final class SleepSeeAllViewModel_HiltModules {
    @dagger.Module
    public static abstract class BindsModule {
    }

    @dagger.Module
    public static final class KeyModule {
    }
}
