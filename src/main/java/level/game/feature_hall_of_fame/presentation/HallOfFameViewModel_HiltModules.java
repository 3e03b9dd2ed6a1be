package level.game.feature_hall_of_fame.presentation;

import dagger.Module;

/**
 * Groups the two Dagger modules for HallOfFameViewModel; neither declares any binding.
 */
public final class HallOfFameViewModel_HiltModules {
    @Module
    public abstract static class BindsModule {
    }

    @Module
    public static final class KeyModule {
    }
}
