/*
 * Replays one FloatDimension call with the stored dimension, colour and flag, setting bit 0 of the
 * stored change mask before updateChangedFlags; changedArg is not read.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatDimensionLambda implements Function2 {
    public final float dimension;
    public final long color;
    public final boolean flag;
    public final int changed;

    /**
     * The change mask is the second constructor parameter but is passed last in the call, so
     * callers must put it between dimension and color.
     */
    public FloatDimensionLambda(float dimension, int changed, long color, boolean flag) {
        this.dimension = dimension;
        this.color = color;
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LevelComposablesKt.FloatDimension(this.dimension, this.color, this.flag, composer, updatedChanged);
        return Unit.INSTANCE;
    }
}
