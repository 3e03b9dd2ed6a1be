package level.game.feature_sleep.presentation;

import dagger.internal.Factory;

/**
 * Dagger provider typed to SleepViewModel; consumers obtain it through get().
 */
public final class SleepViewModel_Factory implements Factory<SleepViewModel> {
    @Override
    public SleepViewModel get() {
        throw null;
    }
}
