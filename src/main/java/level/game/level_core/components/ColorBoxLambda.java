/*
 * Stores the arguments of one ColorBox call and replays them. invoke casts its first argument to
 * Composer, sets bit 0 of the stored change mask and runs it through updateChangedFlags. It then
 * calls LevelComposablesKt.ColorBox with the same values and defaults and returns Unit.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorBoxLambda implements Function2 {
    public final float startValue;
    public final boolean flag;
    public final float endValue;
    public final int count;
    public final long firstColor;
    public final long secondColor;
    public final Color color;
    public final int changed;
    /**
     * Passed on untouched, unlike changed.
     */
    public final int defaults;

    public ColorBoxLambda(float startValue, boolean flag, float endValue, int count, long firstColor, long secondColor, Color color, int changed, int defaults) {
        this.startValue = startValue;
        this.flag = flag;
        this.endValue = endValue;
        this.count = count;
        this.firstColor = firstColor;
        this.secondColor = secondColor;
        this.color = color;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is ignored and only the stored mask feeds the call; for example a stored 4 is
        // sent in as 5 before updateChangedFlags.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LevelComposablesKt.ColorBox(this.startValue, this.flag, this.endValue, this.count, this.firstColor, this.secondColor, this.color, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
