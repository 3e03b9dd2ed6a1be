package level.game.feature_support.presentation;

import dagger.internal.Factory;

/**
 * Always provides Boolean.TRUE. The nested InstanceHolder declares no members.
 */
public final class SupportViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
    }

    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }
}
