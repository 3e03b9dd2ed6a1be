package level.game.feature_music.presentation;

import dagger.internal.Factory;

public final class MusicViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * Every call returns the same Boolean.TRUE. InstanceHolder below holds nothing.
     */
    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
