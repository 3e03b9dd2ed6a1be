/*
 * Runs one of three player-screen actions when invoked with no arguments. kind picks the action:
 * the three-argument constructor fixes it at 2, and the four-argument one takes it from its
 * caller. The target and value fields hold a different type for each kind and are cast back in
 * invoke(), so the arguments passed must match the kind.
 */
package level.game.feature_media_player.audio.presentation;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_media_player.audio.data.MediaPlayerService;
import level.game.level_core.domain.AudioStoppageTime;

public final class AudioPlayerActions implements Function0 {
    // selects which action invoke() runs
    public final int kind;
    public final Object target;
    public final Function1 callback;
    public final Object value;

    /**
     * Kind 2 needs target to be the AudioPlayerStates and value a MutableState that holds a
     * Boolean.
     */
    public AudioPlayerActions(MutableState value, Function1 callback, AudioPlayerStates target) {
        kind = 2;
        this.target = target;
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.target;
                String text = (String) this.value;
                this.callback.invoke(new unnamed.ContextTextAction(25, context, text));
                return Unit.INSTANCE;
            case 1:
                MediaPlayerService service = (MediaPlayerService) this.target;
                MutableState mutableState = (MutableState) this.value;
                // The state is cleared and the callback gets null before the stoppage is
                // scheduled. So a null service still clears the state and notifies the callback,
                // and it only skips the scheduling.
                mutableState.setValue(Boolean.FALSE);
                this.callback.invoke(null);
                if (service != null) {
                    service.scheduleMediaStoppage(AudioStoppageTime.TWENTY_MINUTES, new MediaStoppageCallback(10), true);
                }
                return Unit.INSTANCE;
            default:
                AudioPlayerStates states = (AudioPlayerStates) this.target;
                ((MutableState) this.value).setValue(Boolean.FALSE);
                // PlayPause is sent only when nothing is playing, so this branch can start
                // playback but never pauses it.
                if (!states.isPlaying()) {
                    this.callback.invoke(UIEvents.PlayPause.INSTANCE);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * For kind 0, value must be a String. For kind 1, the Context argument must be a
     * MediaPlayerService or null, and value a MutableState. Any other kind falls to the default
     * branch, which casts target to AudioPlayerStates.
     */
    public AudioPlayerActions(Function1 callback, Context context, Object value, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.target = context;
        this.value = value;
    }
}
