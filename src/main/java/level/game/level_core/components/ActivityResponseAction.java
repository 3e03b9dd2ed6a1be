/*
 * Holds an ActivityResponse back until this object is invoked with no arguments; invoke then hands
 * it to onSelect and returns Unit.
 */
package level.game.level_core.components;

import androidx.compose.runtime.StaticProvidableCompositionLocal;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.level_core.domain.ActivityResponse;

public final class ActivityResponseAction implements Function0 {
    public final int mode;
    public final Function0 onClick;
    public final Function1 onSelect;
    public final ActivityResponse response;

    public ActivityResponseAction(Function0 onClick, Function1 onSelect, ActivityResponse response, int mode) {
        this.mode = mode;
        this.onClick = onClick;
        this.onSelect = onSelect;
        this.response = response;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Modes 0, 1, 2 and any other value each call onSelect once with response, so the mode
        // value leaves the outcome the same. A null onSelect throws NullPointerException here.
        switch (mode) {
            case 0:
                onSelect.invoke(response);
                return Unit.INSTANCE;
            case 1:
                onSelect.invoke(response);
                return Unit.INSTANCE;
            case 2:
                onSelect.invoke(response);
                return Unit.INSTANCE;
            default:
                onSelect.invoke(response);
                return Unit.INSTANCE;
        }
    }
}
