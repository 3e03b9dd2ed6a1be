/*
 * Repeats a WeekdayLabels call. It keeps the single float argument and a flag word, and invoke
 * calls LevelComposablesKt.WeekdayLabels with them and the supplied composer.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatComposable implements Function2 {
    public final float size;
    public final int changedBits;

    public FloatComposable(float size, int changedBits) {
        this.size = size;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // changedBits gets bit 0 set before updateChangedFlags; for example, 0 becomes 1.
        LevelComposablesKt.WeekdayLabels(this.size, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
