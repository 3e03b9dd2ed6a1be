/*
 * Holds the arguments for JourneyPathScreenKt.JourneyPath so it can be invoked again with a
 * Composer and an int. invoke passes the nine stored values, the Composer and a fixed, normalised
 * changed mask.
 */
package level.game.feature_journey.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class JourneyPathContent implements Function2 {

    public final List pathPoints;

    public final boolean isActive;

    public final float pathWidth;

    public final float pathHeight;

    public final float stepSpacing;

    public final Function1 onStepClick;

    public final FloatRefAssigner floatRefAssigner;

    public final Function1 onPositioned;

    public final boolean isAnimated;

    public JourneyPathContent(List pathPoints, boolean isActive, float pathWidth, float pathHeight, float stepSpacing, Function1 onStepClick, FloatRefAssigner floatRefAssigner, Function1 onPositioned, boolean isAnimated, int i) {
        this.pathPoints = pathPoints;
        this.isActive = isActive;
        this.pathWidth = pathWidth;
        this.pathHeight = pathHeight;
        this.stepSpacing = stepSpacing;
        this.onStepClick = onStepClick;
        this.floatRefAssigner = floatRefAssigner;
        this.onPositioned = onPositioned;
        this.isAnimated = isAnimated;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The changed mask is a constant, not a saved field. Every re-invocation therefore passes
        // the same flags, whatever flags were in effect when the instance was built.
        int a = RecomposeScopeImplKt.updateChangedFlags(3073);
        JourneyPathScreenKt.JourneyPath(this.pathPoints, this.isActive, this.pathWidth, this.pathHeight, this.stepSpacing, this.onStepClick, this.floatRefAssigner, this.onPositioned, this.isAnimated, (Composer) obj, a);
        return Unit.INSTANCE;
    }
}
