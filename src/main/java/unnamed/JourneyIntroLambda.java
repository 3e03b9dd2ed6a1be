/*
 * Holds two callbacks and, when invoked with a Composer, passes them in the same order to one of
 * two composables. A switching_field of 0 draws TodayScreenKt.TodayActionRow, and any other value
 * draws JourneyIntroScreen.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_today.presentation.screens.JourneyIntroScreenKt;

public final class JourneyIntroLambda implements Function2 {
    public final Function0 firstCallback;
    public final Function0 secondCallback;
    // Selects which composable invoke() renders
    public final int switching_field;

    /**
     * The selector is the last parameter, so callers must not confuse it with the int just before
     * it.
     */
    public JourneyIntroLambda(Function0 firstCallback, Function0 secondCallback, int unusedFlags, int switchingField) {
        this.switching_field = switchingField;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int i = this.switching_field;
        // The second argument must be a non-null Integer for the unboxing to succeed, yet its
        // value plays no part in the choice.
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        switch (i) {
            case 0:
                // The row gets updateChangedFlags(7) while the intro screen gets
                // updateChangedFlags(1), so the two branches hand different changed bits to their
                // composables.
                TodayScreenKt.TodayActionRow(this.firstCallback, this.secondCallback, composer, RecomposeScopeImplKt.updateChangedFlags(7));
                return Unit.INSTANCE;
            default:
                int flags = RecomposeScopeImplKt.updateChangedFlags(1);
                JourneyIntroScreenKt.JourneyIntroScreen(this.firstCallback, this.secondCallback, composer, flags);
                return Unit.INSTANCE;
        }
    }
}
