package level.game.feature_search.presentaion;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import level.game.level_core.components.LevelComposablesKt;

/**
 * Boolean handler that writes its argument into state and then may notify the callback.
 */
public final class SearchToggleHandler implements Function1 {
    public final int variant;
    public final Function1 callback;
    public final MutableState state;

    public SearchToggleHandler(int i, MutableState mutableState, Function1 function1) {
        this.variant = i;
        this.callback = function1;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object p0) {
        int i = this.variant;
        Function1 function1 = this.callback;
        MutableState mutableState = this.state;
        // Variant 0 reports "Search Suggestion" only when the value turns false. A true value just
        // updates state.
        switch (i) {
            case 0:
                boolean booleanValue = ((Boolean) p0).booleanValue();
                mutableState.setValue(Boolean.valueOf(booleanValue));
                if (!booleanValue) {
                    function1.invoke("Search Suggestion");
                }
                return Unit.INSTANCE;
            // Every other variant stores each value, true or false, and forwards it unchanged.
            default:
                ((Boolean) p0).booleanValue();
                mutableState.setValue(p0);
                function1.invoke(p0);
                return Unit.INSTANCE;
        }
    }
}
