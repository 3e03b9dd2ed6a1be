/*
 * Replays an IconTextRow call. The colour, count, text, typography and width given to the
 * constructor are sent, in that order, to LevelComposablesKt.IconTextRow with the composer that
 * invoke receives.
 */
package level.game.level_core.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextHeaderComposable implements Function2 {
    public final long color;
    public final int count;
    public final String text;
    public final Typography typography;
    public final float width;
    public final int changedBits;

    public TextHeaderComposable(long color, int count, String text, Typography typography, float width, int changedBits) {
        this.color = color;
        this.count = count;
        this.text = text;
        this.typography = typography;
        this.width = width;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // changedBits is OR-ed with 1 and passed through updateChangedFlags; a stored 16 becomes
        // updateChangedFlags(17).
        LevelComposablesKt.IconTextRow(this.color, this.count, this.text, this.typography, this.width, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1));
        return Unit.INSTANCE;
    }
}
