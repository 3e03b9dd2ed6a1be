package level.game.feature_journey.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Forwards the captured path parameters to JourneyPath unchanged. Every invocation draws with the
 * values held since construction.
 */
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

    /**
     * Several parameters share a type (three floats, two Function1s, two booleans), so swapped
     * arguments still compile.
     */
    public JourneyPathContent(List list, boolean z, float f, float f2, float f3, Function1 function1, FloatRefAssigner floatRefAssigner, Function1 function12, boolean z2, int i) {
        this.pathPoints = list;
        this.isActive = z;
        this.pathWidth = f;
        this.pathHeight = f2;
        this.stepSpacing = f3;
        this.onStepClick = function1;
        this.floatRefAssigner = floatRefAssigner;
        this.onPositioned = function12;
        this.isAnimated = z2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // The constant 3073 is passed on as is, whatever obj2 holds.
        int a = RecomposeScopeImplKt.updateChangedFlags(3073);
        JourneyPathScreenKt.JourneyPath(this.pathPoints, this.isActive, this.pathWidth, this.pathHeight, this.stepSpacing, this.onStepClick, this.floatRefAssigner, this.onPositioned, this.isAnimated, (Composer) obj, a);
        return Unit.INSTANCE;
    }
}
