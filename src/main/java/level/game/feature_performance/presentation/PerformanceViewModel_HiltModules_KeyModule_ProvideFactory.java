package level.game.feature_performance.presentation;

import dagger.internal.Factory;

public final class PerformanceViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    @Override
    public final Boolean get() {
        // Returns the shared Boolean.TRUE instance on every call, never false or null.
        return Boolean.TRUE;
    }

    public static final class InstanceHolder {}
}
