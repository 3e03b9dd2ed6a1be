package level.game.feature_support.presentation;

import dagger.internal.Factory;

/**
 * Dagger Factory type registered for SupportViewModel.
 */
public final class SupportViewModel_Factory implements Factory<SupportViewModel> {
    @Override
    public final SupportViewModel get() {
        throw null;
    }
}
