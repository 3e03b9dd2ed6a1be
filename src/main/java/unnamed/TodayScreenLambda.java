/*
 * Replays TodayScreenKt.showProgressSection with the count, index, label, two offsets, modifier,
 * weight and defaults mask captured at construction, so Compose can call it again with a new
 * Composer.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TodayScreenLambda implements Function2 {
    public final float weight;
    public final int count;
    public final int changedBits;
    public final int index;
    public final String label;
    /**
     * Both offsets are held as 64-bit values and handed on without conversion.
     */
    public final long startOffset;
    public final long endOffset;
    public final int defaultBits;
    public final Modifier modifier;

    public TodayScreenLambda(int count, int index, String label, long startOffset, long endOffset, Modifier modifier, float weight, int changedBits, int defaultBits) {
        this.count = count;
        this.index = index;
        this.label = label;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.modifier = modifier;
        this.weight = weight;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        // Sets bit 0 of the stored mask before updateChangedFlags; for example, a stored 4 is
        // passed as updateChangedFlags(5). defaultBits goes through untouched.
        int updatedChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        TodayScreenKt.showProgressSection(count, index, label, startOffset, endOffset, modifier, weight, composer, updatedChangedFlags, defaultBits);
        return Unit.INSTANCE;
    }
}
