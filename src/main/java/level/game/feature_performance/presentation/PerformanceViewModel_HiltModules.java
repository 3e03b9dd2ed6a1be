package level.game.feature_performance.presentation;

/**
 * Groups the key and binds modules that Hilt uses for PerformanceViewModel.
 */
public final class PerformanceViewModel_HiltModules {
    @dagger.Module
    public static final class KeyModule {}

    @dagger.Module
    public abstract static class BindsModule {}
}
