/*
 * Drives playback from a slider through two MutableState holders and an event callback that it
 * shares with its caller. In kind 0, $states holds a nullable Float fraction; in the other kinds
 * it holds a Boolean. So the same field is read with a different cast for each kind, and an
 * instance must be built with a holder of the matching type.
 */
package level.game.feature_media_player.audio.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PlayerSliderAction implements Function0 {
    // 0: commits a pending seek, otherwise toggles playback and marks the state active
    public final int kind;
    public final MutableState $states;
    public final Function1 $onClick;
    public final MutableState $isActive;

    /**
     * This three-argument form always gives kind 0, so its $states must hold a Float or null.
     */
    public PlayerSliderAction(MutableState states, MutableState isActive, Function1 onClick) {
        this.kind = 0;
        this.$states = states;
        this.$onClick = onClick;
        this.$isActive = isActive;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int kind = this.kind;
        UIEvents.PlayPause playPause = UIEvents.PlayPause.INSTANCE;
        MutableState isActive = this.$isActive;
        MutableState states = this.$states;
        Function1 onClick = this.$onClick;
        switch (kind) {
            case 0:
                Float pendingValue = (Float) states.getValue();
                // A null pending value skips the seek but still resets both states; a pending 0.25
                // becomes SeekTo(25.0), a percentage.
                if (pendingValue != null) {
                    float seekPercent = pendingValue.floatValue();
                    onClick.invoke(new UIEvents.SeekTo(seekPercent * 100.0F));
                }
                // Clearing after the seek means a later release with no new pending value sends
                // nothing.
                states.setValue(null);
                isActive.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                // PlayPause is sent only while the Boolean in $states is false; when it is already
                // true the handler only sets $isActive.
                if (!(Boolean) states.getValue()) {
                    onClick.invoke(playPause);
                }
                isActive.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                if (!(Boolean) states.getValue()) {
                    onClick.invoke(playPause);
                }
                isActive.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }

    public PlayerSliderAction(Function1 onClick, MutableState states, MutableState isActive, int kind) {
        this.kind = kind;
        this.$onClick = onClick;
        this.$states = states;
        this.$isActive = isActive;
    }
}
