package level.game.feature_breathwork.presentation;

/**
 * Holds the two empty Dagger modules for BreathworkViewModel.
 */
public final class BreathworkViewModel_HiltModules {

    @dagger.Module
    public static abstract class BindsModule {
    }

    @dagger.Module
    public static final class KeyModule {
    }
}
