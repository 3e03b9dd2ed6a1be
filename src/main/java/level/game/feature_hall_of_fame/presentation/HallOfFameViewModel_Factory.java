package level.game.feature_hall_of_fame.presentation;

import dagger.internal.Factory;

/**
 * Dagger Factory typed to HallOfFameViewModel, with a no-argument get().
 */
public final class HallOfFameViewModel_Factory implements Factory<HallOfFameViewModel> {
    @Override
    public final HallOfFameViewModel get() {
        throw null;
    }
}
