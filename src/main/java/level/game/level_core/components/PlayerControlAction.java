/*
 * Runs one player action, chosen by kind, on the ExoPlayer held in a shared Compose state. Kind 1
 * jumps back ten seconds, kind 2 toggles between play and pause, kind 0 resets both states, and
 * any other kind jumps forward ten seconds. The seek and toggle kinds leave the player alone while
 * the state holds null, but still set the second state to true.
 */
package level.game.level_core.components;

import androidx.compose.runtime.MutableState;
import androidx.media3.exoplayer.ExoPlayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Generic anonymous object holding several captured parameters; `kind` picks the player action.
public final class PlayerControlAction implements Function0 {
    public final int kind;
    public final MutableState playerState;
    public final MutableState playingState;

    public PlayerControlAction(MutableState playerState, MutableState playingState, int kind) {
        this.kind = kind;
        this.playerState = playerState;
        this.playingState = playingState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1:
                ExoPlayer rewindPlayer = (ExoPlayer) this.playerState.getValue();
                if (rewindPlayer != null) {
                    // Positions are in milliseconds, so 10000 is ten seconds. From 4000 ms the
                    // result is -6000, which is clamped to 0 on the next line, so a rewind never
                    // seeks before the start.
                    long currentPosition = rewindPlayer.getCurrentPosition() - 10000;
                    long target = currentPosition >= 0 ? currentPosition : 0L;
                    rewindPlayer.seekTo(target);
                }
                this.playingState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                ExoPlayer togglePlayer = (ExoPlayer) this.playerState.getValue();
                if (togglePlayer != null) {
                    // The live playing status is read on each call, so repeated taps alternate
                    // between pause and play.
                    if (togglePlayer.isPlaying()) {
                        togglePlayer.pause();
                    } else {
                        togglePlayer.play();
                    }
                }
                this.playingState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                ExoPlayer forwardPlayer = (ExoPlayer) this.playerState.getValue();
                if (forwardPlayer != null) {
                    // The target is capped at the duration. At 55000 of 60000 ms the candidate
                    // 65000 exceeds it, so the seek goes to 60000.
                    long forwardPosition = forwardPlayer.getCurrentPosition() + 10000;
                    long target = forwardPlayer.getDuration();
                    if (forwardPosition <= target) {
                        target = forwardPosition;
                    }
                    forwardPlayer.seekTo(target);
                }
                this.playingState.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            // Case 0 appears after default, but Java matches labels by value, so kind 0 still
            // lands here.
            case 0:
                this.playerState.setValue(Boolean.FALSE);
                this.playingState.setValue(null);
                return Unit.INSTANCE;
        }
    }
}
