package level.game.feature_performance.presentation;

import dagger.internal.Factory;

/**
 * Dagger factory type for PerformanceViewModel, exposed through the Factory interface.
 */
public final class PerformanceViewModel_Factory implements Factory<PerformanceViewModel> {
    @Override
    public final PerformanceViewModel get() {
        throw null;
    }
}
