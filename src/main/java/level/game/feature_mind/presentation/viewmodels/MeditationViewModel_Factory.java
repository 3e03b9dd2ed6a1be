package level.game.feature_mind.presentation.viewmodels;

import dagger.internal.Factory;

/**
 * Implements Dagger's Factory contract, typed to MeditationViewModel.
 */
public final class MeditationViewModel_Factory implements Factory<MeditationViewModel> {

    @Override
    public MeditationViewModel get() {
        throw null;
    }
}
