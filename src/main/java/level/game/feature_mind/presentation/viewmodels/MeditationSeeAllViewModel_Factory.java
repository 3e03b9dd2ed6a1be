package level.game.feature_mind.presentation.viewmodels;

import dagger.internal.Factory;

/**
 * Implements Dagger's Factory contract, typed to MeditationSeeAllViewModel.
 */
public final class MeditationSeeAllViewModel_Factory implements Factory<MeditationSeeAllViewModel> {
    @Override
    public MeditationSeeAllViewModel get() {
        throw null;
    }
}
