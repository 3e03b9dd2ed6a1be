/*
 * Backs a StreakDayItem call with ten stored values: a label, its DayState, four paddings, a
 * colour, an enabled flag and two flag words.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for StreakDayItem. It keeps every argument of one call so the same day item can be
 * composed again with whatever composer is handed to invoke.
 */
public final class DayStateComposable implements Function2 {
    public final String label;
    public final DayState dayState;
    public final float startPadding;
    public final float endPadding;
    public final float topPadding;
    public final float bottomPadding;
    public final long color;
    public final boolean enabled;
    /**
     * OR-ed with 1 before updateChangedFlags in invoke; for example, a stored 6 is sent as
     * updateChangedFlags(7).
     */
    public final int changedBits;
    /**
     * Sent to StreakDayItem as its final argument exactly as stored.
     */
    public final int extraBits;

    public DayStateComposable(String label, DayState dayState, float startPadding, float endPadding, float topPadding, float bottomPadding, long color, boolean enabled, int changedBits, int extraBits) {
        this.label = label;
        this.dayState = dayState;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.topPadding = topPadding;
        this.bottomPadding = bottomPadding;
        this.color = color;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The four floats go in start, end, top, bottom order, matching the constructor;
        // reordering either list changes which value StreakDayItem receives in each slot.
        StreakDayItemKt.StreakDayItem(this.label, this.dayState, this.startPadding, this.endPadding, this.topPadding, this.bottomPadding, this.color, this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.extraBits);
        return Unit.INSTANCE;
    }
}
