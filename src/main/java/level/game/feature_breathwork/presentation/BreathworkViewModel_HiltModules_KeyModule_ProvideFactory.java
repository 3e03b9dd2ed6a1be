package level.game.feature_breathwork.presentation;

import dagger.internal.Factory;

public final class BreathworkViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public final Boolean get() {
        // Always yields Boolean.TRUE, never false or null.
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {
    }
}
