/*
 * Replays one of two composables that each take a size and a long colour, chosen by mode. Mode 0
 * calls DrawFilledCanvas and any other value calls ColoredSizeComposable, both with the same
 * arguments.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FloatLongComposable implements Function2 {
    public final int mode;
    public final float size;
    public final long color;
    public final int changed;


    public FloatLongComposable(float size, long color, int changed, int mode) {
        this.mode = mode;
        this.size = size;
        this.color = color;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        Composer composer = (Composer) composerArg;
        Integer changedFlags = (Integer) changedArg;
        switch (mode) {
            case 0:
                changedFlags.intValue();
                LevelComposablesKt.DrawFilledCanvas(this.size, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.color, composer);
                return Unit.INSTANCE;
            default:
                // This branch checks the Integer only for null via getClass and never unboxes it.
                // The cast a few lines above already rejects any non-Integer value.
                changedFlags.getClass();
                LevelComposablesKt.ColoredSizeComposable(this.size, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.color, composer);
                return Unit.INSTANCE;
        }
    }
}
