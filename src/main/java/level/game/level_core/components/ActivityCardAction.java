/*
 * Invoking this object with no arguments runs one of two stored callbacks and then returns Unit.
 * When useFallback is true it calls onPrimary with no argument. Otherwise it passes the stored
 * ActivityResponse to onSelect.
 */
package level.game.level_core.components;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.level_core.domain.ActivityResponse;

public final class ActivityCardAction implements Function0 {
    public final int mode;
    public final boolean useFallback;
    public final Function0 onPrimary;
    public final Function1 onSelect;
    public final ActivityResponse response;

    public ActivityCardAction(boolean useFallback, Function0 onPrimary, Function1 onSelect, ActivityResponse response, int mode) {
        this.mode = mode;
        this.useFallback = useFallback;
        this.onPrimary = onPrimary;
        this.onSelect = onSelect;
        this.response = response;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Case 0 and every other mode value make the same two-way choice, so mode has no effect on
        // which callback runs; only useFallback decides. A null callback on the chosen path throws
        // NullPointerException before Unit is returned.
        switch (mode) {
            case 0:
                if (useFallback) {
                    onPrimary.invoke();
                    break;
                } else {
                    onSelect.invoke(response);
                    break;
                }
            default:
                if (useFallback) {
                    onPrimary.invoke();
                    break;
                } else {
                    onSelect.invoke(response);
                    break;
                }
        }
        return Unit.INSTANCE;
    }
}
