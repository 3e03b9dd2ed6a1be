package level.game.feature_media_player.audio.presentation;

import dagger.internal.Factory;

/**
 * Dagger Factory for AudioViewModel; it holds no providers.
 */
public final class AudioViewModel_Factory implements Factory<AudioViewModel> {

    @Override
    public final AudioViewModel get() {
        throw null;
    }
}
