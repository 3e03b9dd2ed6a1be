package level.game.feature_sleep.presentation;

import dagger.internal.Factory;

/**
 * Dagger provider typed to SleepSeeAllViewModel; consumers obtain it through get().
 */
public final class SleepSeeAllViewModel_Factory implements Factory<SleepSeeAllViewModel> {
    @Override
    public SleepSeeAllViewModel get() {
        throw null;
    }
}
