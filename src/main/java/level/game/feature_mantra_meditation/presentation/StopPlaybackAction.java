/*
 * Handles a request to leave the mantra screen. When a session has audio length or a mantra name,
 * it asks LevelContext to show an alert whose action pauses the audio and then exits. Otherwise it
 * pauses and exits at once. The two modes differ only in the PausePlaybackAction mode and the
 * LevelContextAction code handed to the alert.
 */
package level.game.feature_mantra_meditation.presentation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import level.game.feature_astro.presentation.LevelContextAction;
import level.game.level_core.components.LevelContext;
import level.game.level_core.extensions.BackgroundAudioPlayer;

public final class StopPlaybackAction implements Function0 {
    public final int mode;
    public final MantraScreenState mantraScreenState;
    public final LevelContext levelContext;
    public final BackgroundAudioPlayer audioPlayer;
    public final Function0 onExit;

    public StopPlaybackAction(MantraScreenState mantraScreenState, LevelContext levelContext, BackgroundAudioPlayer backgroundAudioPlayer, Function0 onExit, int mode) {
        this.mode = mode;
        this.mantraScreenState = mantraScreenState;
        this.levelContext = levelContext;
        this.audioPlayer = backgroundAudioPlayer;
        this.onExit = onExit;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                // With a session in progress the user is asked before leaving
                if (this.mantraScreenState.audioMeta.getDurationInSeconds() > 0 || this.mantraScreenState.mantraName.length() > 0) {
                    // The exit moves into PausePlaybackAction, so onExit runs only when the alert
                    // invokes that action, not here.
                    this.levelContext.showAlert(new PausePlaybackAction(this.audioPlayer, this.onExit, 1), true, new LevelContextAction(this.levelContext, 12));
                } else {
                    // Same order as PausePlaybackAction, pausing before exiting, so the direct
                    // path behaves the same as confirming the alert.
                    if (this.audioPlayer.isPlaying()) {
                        this.audioPlayer.pauseAudio();
                    }
                    this.onExit.invoke();
                }
                return Unit.INSTANCE;
            default:
                // Same check as mode 0, but passes mode 0 and code 11 to the alert.
                if (this.mantraScreenState.audioMeta.getDurationInSeconds() > 0 || this.mantraScreenState.mantraName.length() > 0) {
                    this.levelContext.showAlert(new PausePlaybackAction(this.audioPlayer, this.onExit, 0), true, new LevelContextAction(this.levelContext, 11));
                } else {
                    if (this.audioPlayer.isPlaying()) {
                        this.audioPlayer.pauseAudio();
                    }
                    this.onExit.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
