package level.game.feature_media_player.audio.presentation;

import dagger.Module;

/**
 * Both nested modules are empty and contribute no bindings here.
 */
public final class AudioViewModel_HiltModules {

    @Module
    public static abstract class BindsModule {
    }

    @Module
    public static final class KeyModule {
    }
}
