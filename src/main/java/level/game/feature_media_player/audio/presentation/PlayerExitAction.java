/*
 * Click handler that prepares the player before an exit warning. If the player reports it is
 * playing, it sends a single PlayPause event to onEvent. It clears the shared breathing flag if
 * that flag is set. It then asks LevelContext.showWarning to show a warning whose action is a new
 * PlayerSliderAction, together with true and onDismiss. The two branches differ only in the kind
 * handed to PlayerSliderAction.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.level_core.components.LevelContext;

public final class PlayerExitAction implements Function0 {
    // passed through as 2 or 1 to PlayerSliderAction
    public final int $kind;
    public final Function0 $onDismiss;
    public final AudioPlayerStates $playerStates;
    public final Function1 $onEvent;
    public final LevelContext $levelContext;
    public final MutableState $breathingState;
    public final MutableState $dialogState;

    public PlayerExitAction(AudioPlayerStates playerStates, Function1 onEvent, LevelContext levelContext, Function0 onDismiss, MutableState breathingState, MutableState dialogState, int kind) {
        this.$kind = kind;
        this.$playerStates = playerStates;
        this.$onEvent = onEvent;
        this.$levelContext = levelContext;
        this.$onDismiss = onDismiss;
        this.$breathingState = breathingState;
        this.$dialogState = dialogState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.$kind) {
            case 0:
                // PlayPause is sent only when isPlaying() returns true, so a player that is
                // already paused receives no event. This check happens before the breathing flag
                // is reset.
                boolean playing = this.$playerStates.isPlaying();
                Function1 onEvent = this.$onEvent;
                if (playing) {
                    onEvent.invoke(UIEvents.PlayPause.INSTANCE);
                }
                // PlayerSliderAction is given the same breathingState and dialogState objects. It
                // therefore sees the FALSE written here.
                if (SelfMeditationPlayerKt.isBreathing(this.$breathingState)) {
                    this.$breathingState.setValue(Boolean.FALSE);
                }
                // Kind 0 builds PlayerSliderAction with kind 2.
                this.$levelContext.showWarning(new PlayerSliderAction(onEvent, this.$dialogState, this.$breathingState, 2), true, this.$onDismiss);
                break;
            default:
                boolean wasPlaying = this.$playerStates.isPlaying();
                Function1 onPlayerEvent = this.$onEvent;
                if (wasPlaying) {
                    onPlayerEvent.invoke(UIEvents.PlayPause.INSTANCE);
                }
                if (SelfMeditationPlayerKt.isBreathing(this.$breathingState)) {
                    this.$breathingState.setValue(Boolean.FALSE);
                }
                // Any other kind (e.g. 1 or 7) builds PlayerSliderAction with kind 1.
                this.$levelContext.showWarning(new PlayerSliderAction(onPlayerEvent, this.$dialogState, this.$breathingState, 1), true, this.$onDismiss);
                break;
        }
        return Unit.INSTANCE;
    }
}
