/*
 * A no-argument callback with two behaviours chosen by variant. Both fields are declared Object
 * and are cast in invoke, so each variant needs its own pair of types. Variant 0 needs a
 * CoroutineScope in offsetX and an Animatable in onActionCompleted. Every other variant needs a
 * Function1 in offsetX and a Days in onActionCompleted. Wrong types fail with ClassCastException
 * when invoke runs, not at construction.
 */
package level.game.feature_body.presentation.components;

import androidx.compose.animation.core.Animatable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import level.game.feature_body.data.Days;

public final class SlidingButtonAction implements Function0 {
    // 0 launches the slide animation, other values pass the day to the callback
    public final int variant;
    public final Object $offsetX;
    public final Object $onActionCompleted;

    public SlidingButtonAction(int variant, Object offsetX, Object onActionCompleted) {
        this.variant = variant;
        this.$offsetX = offsetX;
        this.$onActionCompleted = onActionCompleted;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object obj = this.$onActionCompleted;
        // Despite the field names, obj2 holds the scope or the function, and obj holds the
        // Animatable or the day.
        Object obj2 = this.$offsetX;
        switch (variant) {
            case 0:
                // BuildersKt.c receives the scope, two nulls, a new SlidingStartButtonKt object
                // wrapping the Animatable, and 3.
                BuildersKt.c((CoroutineScope) obj2, null, null, new SlidingStartButtonKt$SlidingStartButton$1$3$3$1((Animatable) obj, null), 3);
                break;
            default:
                ((Function1) obj2).invoke((Days) obj);
                break;
        }
        return Unit.INSTANCE;
    }
}
