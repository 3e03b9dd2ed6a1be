/*
 * Calls ShortcutPickerSheet again with the callbacks and screen state captured at construction. It
 * passes on the Composer it receives and change flags run through updateChangedFlags, then returns
 * Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_today.presentation.states.TodayScreenState;

public final class TodayScreenWrapper implements Function2 {
    public final Function1 $onAction;
    public final Function1 $onDismiss;
    public final Function0 $onRetry;
    public final Function1 $onSelect;
    public final TodayScreenState $this_run;

    /**
     * The three Function1 arguments fill onSelect, onAction and onDismiss in that order. The sheet
     * later receives them as retry, select, state, action, dismiss, so changing this order would
     * swap its callbacks.
     */
    public TodayScreenWrapper(Function0 function0, Function1 function1, TodayScreenState todayScreenState, Function1 function12, Function1 function13, int i) {
        this.$onRetry = function0;
        this.$onSelect = function1;
        this.$this_run = todayScreenState;
        this.$onAction = function12;
        this.$onDismiss = function13;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The Composer given to invoke is passed on, so the sheet composes into the caller's
        // composition.
        TodayScreenKt.ShortcutPickerSheet(this.$onRetry, this.$onSelect, this.$this_run, this.$onAction, this.$onDismiss, composer, RecomposeScopeImplKt.updateChangedFlags(513));
        return Unit.INSTANCE;
    }
}
