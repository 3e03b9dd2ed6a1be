/*
 * Replays a HorizontallyScrollableTwoDecimalSelectablePicker call from stored arguments when
 * invoked with a Composer. The stored values are forwarded in the order the constructor received
 * them: two indices, a label, two Function1 callbacks, four ints, a Modifier and a Typography.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class WorkoutPlannerPagesContent implements Function2 {
    public final int firstIndex;
    public final int secondIndex;
    public final String label;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    public final int firstValue;
    public final int secondValue;
    public final int thirdValue;
    public final int fourthValue;
    public final Modifier modifier;
    public final Typography typography;
    /**
     * Passed as the last argument of the picker call, after a fixed 0.
     */
    public final int defaultFlags;

    public WorkoutPlannerPagesContent(int firstIndex, int secondIndex, String label, Function1 firstCallback, Function1 secondCallback, int firstValue, int secondValue, int thirdValue, int fourthValue, Modifier modifier, Typography typography, int i7, int defaultFlags) {
        this.firstIndex = firstIndex;
        this.secondIndex = secondIndex;
        this.label = label;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.thirdValue = thirdValue;
        this.fourthValue = fourthValue;
        this.modifier = modifier;
        this.typography = typography;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The changed word is built from the constant 1 rather than from a stored value, so only
        // the low bit is set. The argument just before defaultFlags is always 0.
        WorkoutPlannerPagesKt.HorizontallyScrollableTwoDecimalSelectablePicker(this.firstIndex, this.secondIndex, this.label, this.firstCallback, this.secondCallback, this.firstValue, this.secondValue, this.thirdValue, this.fourthValue, this.modifier, this.typography, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
