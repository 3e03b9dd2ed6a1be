/*
 * The two floats reach ShapeRow unchanged and in their captured order; only the changed word is
 * reworked before the call.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Captures the arguments of ShapesKt.ShapeRow, including its defaults mask, and calls it again with a
 * given Composer.
 */
public final class ShapesLambda implements Function2 {
    public final float firstDimension;
    public final float secondDimension;
    public final int changed;
    /**
     * Passed to ShapeRow exactly as captured, unlike changed, which is altered first.
     */
    public final int defaults;

    public ShapesLambda(float firstDimension, float secondDimension, int changed, int defaults) {
        this.firstDimension = firstDimension;
        this.secondDimension = secondDimension;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // A composerArg that is not a Composer throws ClassCastException before ShapeRow is
        // reached.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set before updateChangedFlags, so for example a captured changed of 4 enters as
        // 5.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ShapesKt.ShapeRow(this.firstDimension, this.secondDimension, composer, changedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
