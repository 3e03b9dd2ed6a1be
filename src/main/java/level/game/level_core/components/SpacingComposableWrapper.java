/*
 * Replays a LevelComposablesKt.ThumbnailImage call with a stored modifier, two float paddings and
 * an int count. It uses the Composer handed to invoke and returns Unit.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacingComposableWrapper implements Function2 {
    public final Modifier modifier;
    public final float paddingStart;
    public final float paddingEnd;
    public final int count;
    public final int changed;


    public SpacingComposableWrapper(Modifier modifier, float paddingStart, float paddingEnd, int count, int changed) {
        this.modifier = modifier;
        this.paddingStart = paddingStart;
        this.paddingEnd = paddingEnd;
        this.count = count;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Only one mask is forwarded: changed with bit 0 set, so 2 becomes 3, then passed through
        // updateChangedFlags.
        LevelComposablesKt.ThumbnailImage(this.modifier, this.paddingStart, this.paddingEnd, this.count, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
