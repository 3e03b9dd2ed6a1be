/*
 * Keeps one long color and a changed mask. Each invoke calls ColorContent with that color, the
 * cast Composer and the mask after its lowest bit is set (6 becomes 7, for instance), then returns
 * Unit.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LongArgComposable implements Function2 {
    public final long color;
    public final int changed;

    public LongArgComposable(long color, int changed) {
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer composer = (Composer) o;
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
        LevelComposablesKt.ColorContent(this.color, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
