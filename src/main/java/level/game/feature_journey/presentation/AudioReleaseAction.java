/*
 * Builds a no-argument callback that pauses and releases a BackgroundAudioPlayer and then runs a
 * follow-up callback. JourneyScreenContent creates it with id 0, remembers it, and passes it with
 * the back-arrow icon's modifier.
 */
package level.game.feature_journey.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.level_core.extensions.BackgroundAudioPlayer;

public final class AudioReleaseAction implements Function0 {
    public final int actionId;
    public final BackgroundAudioPlayer audioPlayer;
    public final Function0 onComplete;

    public AudioReleaseAction(BackgroundAudioPlayer audioPlayer, Function0 onComplete, int actionId) {
        this.actionId = actionId;
        this.audioPlayer = audioPlayer;
        this.onComplete = onComplete;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch, whatever actionId holds, runs the same three calls in this order:
        // pauseAudio, then release, then onComplete. So onComplete runs only after release has
        // returned, and an exception from either player call keeps onComplete from running.
        switch (this.actionId) {
            case 0:
                this.audioPlayer.pauseAudio();
                this.audioPlayer.release();
                this.onComplete.invoke();
                return Unit.INSTANCE;
            case 1:
                this.audioPlayer.pauseAudio();
                this.audioPlayer.release();
                this.onComplete.invoke();
                return Unit.INSTANCE;
            case 2:
                this.audioPlayer.pauseAudio();
                this.audioPlayer.release();
                this.onComplete.invoke();
                return Unit.INSTANCE;
            case 3:
                this.audioPlayer.pauseAudio();
                this.audioPlayer.release();
                this.onComplete.invoke();
                return Unit.INSTANCE;
            default:
                this.audioPlayer.pauseAudio();
                this.audioPlayer.release();
                this.onComplete.invoke();
                return Unit.INSTANCE;
        }
    }
}
