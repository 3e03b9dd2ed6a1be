package level.game.feature_hall_of_fame.presentation;

import dagger.internal.Factory;

public final class HallOfFameViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    /**
     * get() always returns Boolean.TRUE and keeps no state between calls.
     */
    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
