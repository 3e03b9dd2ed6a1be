package level.game.feature_media_player.audio.presentation;

import dagger.internal.Factory;

public final class AudioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    /**
     * Every call returns the same shared Boolean.TRUE instance and needs no dependencies.
     */
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
