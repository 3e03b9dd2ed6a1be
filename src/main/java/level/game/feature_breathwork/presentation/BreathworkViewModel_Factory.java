package level.game.feature_breathwork.presentation;

import dagger.internal.Factory;

/**
 * Dagger factory keyed by BreathworkViewModel, holding no dependencies itself.
 */
public final class BreathworkViewModel_Factory implements Factory<BreathworkViewModel> {
    @Override
    public final Object get() {
        throw null;
    }
}
