package level.game.feature_body.presentation;

import dagger.internal.Factory;

/**
 * Always provides Boolean.TRUE. The nested InstanceHolder has no members.
 */
public final class BodySectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    @Override
    public final Boolean get() {
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
