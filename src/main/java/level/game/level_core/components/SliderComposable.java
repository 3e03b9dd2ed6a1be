/*
 * Re-runs a LevelSeekBar call from stored values. invoke gives LevelSeekBarKt.LevelSeekBar the
 * width, colour, both callbacks, the enabled flag and the second colour, followed by null, the
 * composer and two flag words.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart block for LevelSeekBar (default modifier). It keeps width, both colours, both callbacks, the enabled
 * state and two flag words.
 */
public final class SliderComposable implements Function2 {
    public final float width;
    public final long color;
    public final Function1 onValueChange;
    public final Function0 onClick;
    public final boolean enabled;
    public final long contentColor;
    /**
     * Sent with bit 0 set through updateChangedFlags; for example, 4 becomes
     * updateChangedFlags(5).
     */
    public final int changedBits;
    /**
     * Sent without updateChangedFlags but with bit 6 (value 64) OR-ed in at invoke; a stored 0
     * arrives as 64, and a stored 64 stays 64.
     */
    public final int extraBits;

    public SliderComposable(float width, long color, Function1 onValueChange, Function0 onClick, boolean enabled, long contentColor, int changedBits, int extraBits) {
        this.width = width;
        this.color = color;
        this.onValueChange = onValueChange;
        this.onClick = onClick;
        this.enabled = enabled;
        this.contentColor = contentColor;
        this.changedBits = changedBits;
        this.extraBits = extraBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        LevelSeekBarKt.LevelSeekBar(this.width, this.color, this.onValueChange, this.onClick, this.enabled, this.contentColor, null, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), this.extraBits | 64);
        return Unit.INSTANCE;
    }
}
