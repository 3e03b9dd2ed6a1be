/*
 * Captures the eighteen values of one LevelScreenContent call and invokes
 * LevelComposablesKt.LevelScreenContent with them on the composer passed to invoke, returning
 * Unit. The values are text, a count, two fractions, two lists, a colour, five actions, two
 * callbacks, two flags, typography and an alignment. No change mask is kept as a field.
 */
package level.game.level_core.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Alignment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LevelScreenContentLambda implements Function2 {
    public final String text;
    public final int number;
    public final float fraction;
    /**
     * items and secondItems are raw Lists passed on as they are; nothing here reads or checks
     * them.
     */
    public final List items;
    public final long color;
    public final Function0 firstAction;
    public final Typography typography;
    public final Function0 secondAction;
    public final Function0 thirdAction;
    public final Function1 firstCallback;
    public final Function0 fourthAction;
    public final Function1 secondCallback;
    public final boolean firstFlag;
    public final Function0 fifthAction;
    public final boolean secondFlag;
    public final Alignment alignment;
    public final List secondItems;
    public final float secondFraction;

    /**
     * changedFlags is accepted but neither stored nor read, so a caller's value has no effect on
     * the mask used in invoke.
     */
    public LevelScreenContentLambda(String text, int number, float fraction, List items, long color, Function0 firstAction, Typography typography, Function0 secondAction, Function0 thirdAction, Function1 firstCallback, Function0 fourthAction, Function1 secondCallback, boolean firstFlag, Function0 fifthAction, boolean secondFlag, Alignment alignment, List secondItems, float secondFraction, int changedFlags) {
        this.text = text;
        this.number = number;
        this.fraction = fraction;
        this.items = items;
        this.color = color;
        this.firstAction = firstAction;
        this.typography = typography;
        this.secondAction = secondAction;
        this.thirdAction = thirdAction;
        this.firstCallback = firstCallback;
        this.fourthAction = fourthAction;
        this.secondCallback = secondCallback;
        this.firstFlag = firstFlag;
        this.fifthAction = fifthAction;
        this.secondFlag = secondFlag;
        this.alignment = alignment;
        this.secondItems = secondItems;
        this.secondFraction = secondFraction;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // `changedArg` is never read, so a null second argument is accepted.
        Composer composer = (Composer) composerArg;
        // `changed` is computed from a fixed constant rather than from `changedArg`, so every call
        // passes the same value.
        int changed = RecomposeScopeImplKt.updateChangedFlags(805334017);
        // Argument order must match the constructor. The five Function0 actions, the two Function1
        // callbacks, the two lists and the two floats are same-typed groups that would swap
        // without any compile error.
        LevelComposablesKt.LevelScreenContent(this.text, this.number, this.fraction, this.items, this.color, this.firstAction, this.typography, this.secondAction, this.thirdAction, this.firstCallback, this.fourthAction, this.secondCallback, this.firstFlag, this.fifthAction, this.secondFlag, this.alignment, this.secondItems, this.secondFraction, composer, changed);
        return Unit.INSTANCE;
    }
}
