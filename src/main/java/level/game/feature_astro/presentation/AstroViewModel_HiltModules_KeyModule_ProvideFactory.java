package level.game.feature_astro.presentation;

import dagger.internal.Factory;

public final class AstroViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    /**
     * Always yields true, reading no state.
     */
    @Override
    public Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
