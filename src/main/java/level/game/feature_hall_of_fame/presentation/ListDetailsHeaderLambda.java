/*
 * Stores the eight values for a HallOfFameGradientSection call and repeats that call each time
 * invoke supplies a Composer. The Integer argument is only cast and null-checked. The flags sent
 * are the constant updateChangedFlags(1), so nothing from the caller changes them.
 */
package level.game.feature_hall_of_fame.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Calls HallOfFameGradientSection again with the captured values, in the same order the constructor
 * takes them.
 */
public final class ListDetailsHeaderLambda implements Function2 {
    public final long firstColor;
    public final HallOfFameState state;
    /**
     * A float passed third, between the state and the second color.
     */
    public final float size;
    public final long secondColor;
    public final Pair pair;
    public final Function1 action;
    public final String text;
    public final Typography typography;

    public ListDetailsHeaderLambda(long firstColor, HallOfFameState state, float size, long secondColor, Pair pair, Function1 action, String text, Typography typography, int changed) {
        this.firstColor = firstColor;
        this.state = state;
        this.size = size;
        this.secondColor = secondColor;
        this.pair = pair;
        this.action = action;
        this.text = text;
        this.typography = typography;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A composerArg that is not a Composer throws ClassCastException here. A null one passes
        // the cast and reaches the call as null, while a null changedArg throws
        // NullPointerException on the next line.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        ListDetailsScreenKtKt.HallOfFameGradientSection(this.firstColor, this.state, this.size, this.secondColor, this.pair, this.action, this.text, this.typography, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
