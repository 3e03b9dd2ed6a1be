/*
 * Turns a Compose MutableState into a no-argument callback that writes a Boolean chosen by kind
 * into that state and returns Unit; composables reading the flag pick up the new value when
 * Compose next recomposes them.
 */
package level.game.feature_profile.presentation;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagStateSetter implements Function0 {
    // 0 clears the flag, anything else sets it.
    public final int kind;
    public final MutableState flag;

    public FlagStateSetter(MutableState state, int i) {
        kind = i;
        flag = state;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                flag.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                flag.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
