/*
 * Wraps one of three player commands as a no-argument callback: invoking it sends one UI event,
 * chosen by the action code fixed at construction, to the held audio view model and returns Unit.
 */
package level.game.utils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_media_player.audio.presentation.AudioViewModel;
import level.game.feature_media_player.audio.presentation.UIEvents;

public final class AudioControlAction implements Function0 {
    public final int action;
    public final AudioViewModel viewModel;

    public AudioControlAction(AudioViewModel audioViewModel, int action) {
        this.action = action;
        this.viewModel = audioViewModel;
    }

    @Override
    public final Object invoke() {
        // Code 0 sends SeekToPrevious and 1 sends SeekTOoNext; every other value, negative ones
        // included, falls through to PlayPause.
        switch (this.action) {
            case 0:
                this.viewModel.onAudioUiEvents(UIEvents.SeekToPrevious.INSTANCE);
                return Unit.INSTANCE;
            case 1:
                this.viewModel.onAudioUiEvents(UIEvents.SeekTOoNext.INSTANCE);
                return Unit.INSTANCE;
            default:
                this.viewModel.onAudioUiEvents(UIEvents.PlayPause.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
