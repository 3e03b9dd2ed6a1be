package level.game.feature_music.presentation;

import dagger.internal.Factory;

/**
 * Implements Dagger's Factory contract, typed to MusicViewModel.
 */
public final class MusicViewModel_Factory implements Factory<MusicViewModel> {

    @Override
    public MusicViewModel get() {
        throw null;
    }
}
