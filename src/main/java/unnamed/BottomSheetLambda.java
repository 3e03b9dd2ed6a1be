/*
 * Captures two callbacks and a boolean and, when invoked with a Composer, draws one of two bottom
 * sheets chosen by switching_field. Values 0 and 1 both call TodayScreenKt.TodayActionSheet, and
 * every other value calls AlternateBillingInfoBottomSheet. Both calls get the same three captured
 * values and changed flags from updateChangedFlags(1).
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.payments.AlternateBillingInfoBottomSheetKt;

public final class BottomSheetLambda implements Function2 {
    public final Function0 firstCallback;
    public final boolean flag;
    public final Function0 secondCallback;
    // Selects which composable invoke() renders
    public final int switching_field;

    /**
     * Takes the selector from the caller, so 0 or 1 gives the today action sheet and anything else
     * gives the billing sheet.
     */
    public BottomSheetLambda(int unusedFlags, int switchingField, Function0 firstCallback, Function0 secondCallback, boolean flag) {
        this.switching_field = switchingField;
        this.firstCallback = firstCallback;
        this.flag = flag;
        this.secondCallback = secondCallback;
    }

    /**
     * Fixes switching_field at 2, which reaches the default branch, so every instance built here
     * draws the alternate billing sheet.
     */
    public BottomSheetLambda(int unusedFlags, Function0 firstCallback, Function0 secondCallback, boolean flag) {
        this.switching_field = 2;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.flag = flag;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int i = this.switching_field;
        // The second argument must be an Integer, because a null or any other type throws on the
        // cast or unboxing, but its value does not decide which sheet is drawn.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (i) {
            case 0:
                TodayScreenKt.TodayActionSheet(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.firstCallback, this.secondCallback, this.flag);
                return Unit.INSTANCE;
            case 1:
                TodayScreenKt.TodayActionSheet(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.firstCallback, this.secondCallback, this.flag);
                return Unit.INSTANCE;
            default:
                AlternateBillingInfoBottomSheetKt.AlternateBillingInfoBottomSheet(RecomposeScopeImplKt.updateChangedFlags(1), composer, this.firstCallback, this.secondCallback, this.flag);
                return Unit.INSTANCE;
        }
    }
}
