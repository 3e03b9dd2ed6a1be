/*
 * Pauses the background audio player if it is playing, then runs onComplete. The mode is stored,
 * but every branch runs the same steps, so the result does not depend on it.
 */
package level.game.feature_mantra_meditation.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.extensions.BackgroundAudioPlayer;

public final class PausePlaybackAction implements Function0 {
    public final int mode;
    public final BackgroundAudioPlayer audioPlayer;
    public final Function0 onComplete;

    public PausePlaybackAction(BackgroundAudioPlayer backgroundAudioPlayer, Function0 onComplete, int mode) {
        this.mode = mode;
        this.audioPlayer = backgroundAudioPlayer;
        this.onComplete = onComplete;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // The isPlaying check keeps a stopped player from being paused. onComplete runs in
                // both cases and only after the pause, so the completion step sees audio already
                // paused.
                if (this.audioPlayer.isPlaying()) {
                    this.audioPlayer.pauseAudio();
                }
                this.onComplete.invoke();
                return Unit.INSTANCE;
            case 1:
                if (this.audioPlayer.isPlaying()) {
                    this.audioPlayer.pauseAudio();
                }
                this.onComplete.invoke();
                return Unit.INSTANCE;
            default:
                if (this.audioPlayer.isPlaying()) {
                    this.audioPlayer.pauseAudio();
                }
                this.onComplete.invoke();
                return Unit.INSTANCE;
        }
    }
}
