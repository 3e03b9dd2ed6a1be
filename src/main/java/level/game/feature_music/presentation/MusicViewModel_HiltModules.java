package level.game.feature_music.presentation;

import dagger.Module;

/**
 * Container for the two Dagger modules. Neither nested module declares any binding.
 */
public final class MusicViewModel_HiltModules {

    @Module
    public static final class KeyModule {
    }

    @Module
    public abstract static class BindsModule {
    }
}
