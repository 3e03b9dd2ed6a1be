/*
 * A zero-argument callback that reports the fixed value 28 to onValueSelected and then calls
 * onDone; both variants do exactly the same.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ValueThenDoneAction implements Function0 {
    public final int variant;
    public final Function0 onDone;
    public final Function1 onValueSelected;

    public ValueThenDoneAction(Function1 function1, Function0 function0, int variant) {
        this.variant = variant;
        this.onValueSelected = function1;
        this.onDone = function0;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                {
                    Object ignored = TodayScreenKt.sentinel;
                    // onValueSelected runs before onDone, so the value arrives before completion;
                    // if it throws, onDone is not called.
                    this.onValueSelected.invoke(28);
                    this.onDone.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    Object ignored = TodayScreenKt.sentinel;
                    this.onValueSelected.invoke(28);
                    this.onDone.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
