package level.game.feature_support.presentation;

/**
 * Groups the two Hilt modules for SupportViewModel. Both declare no members.
 */
public final class SupportViewModel_HiltModules {

    @dagger.Module
    public abstract static class BindsModule {
    }

    @dagger.Module
    public static final class KeyModule {
    }
}
