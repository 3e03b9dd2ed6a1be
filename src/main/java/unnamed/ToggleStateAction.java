/*
 * Runs one of two submit actions over two shared mutable states and a callback, picked by the
 * classId given to the constructor.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.level_core.components.LevelComposablesKt;

public final class ToggleStateAction implements Function0 {
    public final int classId;
    public final MutableState $secondaryState;
    public final MutableState $primaryState;
    public final Function1 $onSubmit;

    public ToggleStateAction(Function1 function1, MutableState mutableState, MutableState mutableState2, int i) {
        this.classId = i;
        this.$onSubmit = function1;
        this.$primaryState = mutableState;
        this.$secondaryState = mutableState2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.classId;
        MutableState mutableState = this.$secondaryState;
        MutableState mutableState2 = this.$primaryState;
        Function1 function1 = this.$onSubmit;
        switch (i) {
            case 0:
                Object debugUtil = TodayScreenKt.DEBUG_UTIL;
                // The current text is submitted before the secondary flag is cleared, so the
                // callback runs while that flag still holds its old value.
                function1.invoke((String) mutableState2.getValue());
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // Submits the list only when the primary flag is true, then flips the flag either
                // way. A true flag submits and becomes false; a false flag submits nothing and
                // becomes true.
                if (((Boolean) mutableState2.getValue()).booleanValue()) {
                    function1.invoke((List) mutableState.getValue());
                }
                mutableState2.setValue(Boolean.valueOf(true ^ ((Boolean) mutableState2.getValue()).booleanValue()));
                return Unit.INSTANCE;
        }
    }
}
