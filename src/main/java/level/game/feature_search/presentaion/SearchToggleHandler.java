/*
 * Turns a Boolean change into a write to a shared MutableState followed by a callback, so Compose
 * readers of that state already see the new value when the callback runs.
 */
package level.game.feature_search.presentaion;

import androidx.compose.runtime.MutableState;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import level.game.level_core.components.LevelComposablesKt;

public final class SearchToggleHandler implements Function1 {
    public final int variant;
    public final Function1 callback;
    public final MutableState state;

    public SearchToggleHandler(int variant, MutableState state, Function1 callback) {
        this.variant = variant;
        this.callback = callback;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {
        // Variant 0 stores the flag and calls back with the fixed label "Search Suggestion" only
        // when the flag is false; true just updates the state. Any other variant stores the value
        // and forwards it every time. A non-Boolean value throws ClassCastException in both
        // branches.
        switch (this.variant) {
            case 0:
                boolean booleanValue = ((Boolean) value).booleanValue();
                this.state.setValue(Boolean.valueOf(booleanValue));
                if (!booleanValue) {
                    this.callback.invoke("Search Suggestion");
                }
                return Unit.INSTANCE;
            default:
                ((Boolean) value).booleanValue();
                this.state.setValue(value);
                this.callback.invoke(value);
                return Unit.INSTANCE;
        }
    }
}
