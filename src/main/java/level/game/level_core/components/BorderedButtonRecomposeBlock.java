/*
 * Holds every argument of one BorderedButton call so the call can be made again later. invoke
 * takes a Composer, recomputes the two change masks and passes all stored values, in the same
 * order, to LevelComposablesKt.BorderedButton, then returns Unit. All fields are final, so each
 * repeat uses the values captured when the instance was built.
 */
package level.game.level_core.components;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Used as a two-argument Kotlin function; the first argument is cast to Composer without a check,
 * so anything else throws ClassCastException.
 */
public final class BorderedButtonRecomposeBlock implements Function2 {
    public final Modifier modifier;
    public final Shape shape;
    public final Function0 onClick;
    public final long containerColor;
    public final float floatValue;
    public final String text;
    public final long textColor;
    public final boolean enabled;
    public final TextStyle textStyle;
    public final BorderStroke border;
    public final Function2 firstSlot;
    public final Function2 secondSlot;
    public final Function2 thirdSlot;
    public final Dp dpValue;
    /**
     * changed and changed1 are the two change masks of the original call; defaults is handed on as
     * it is, with no adjustment.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public BorderedButtonRecomposeBlock(Modifier modifier, Shape shape, Function0 onClick, long containerColor, float floatValue, String text, long textColor, boolean enabled, TextStyle textStyle, BorderStroke border, Function2 firstSlot, Function2 secondSlot, Function2 thirdSlot, Dp dpValue, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.shape = shape;
        this.onClick = onClick;
        this.containerColor = containerColor;
        this.floatValue = floatValue;
        this.text = text;
        this.textColor = textColor;
        this.enabled = enabled;
        this.textStyle = textStyle;
        this.border = border;
        this.firstSlot = firstSlot;
        this.secondSlot = secondSlot;
        this.thirdSlot = thirdSlot;
        this.dpValue = dpValue;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Bit 0 is set before updateChangedFlags, so a stored changed of 0 goes in as 1 and 6 as
        // 7; changed1 below gets no such bit, and changedArg is never read.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        LevelComposablesKt.BorderedButton(this.modifier, this.shape, this.onClick, this.containerColor, this.floatValue, this.text, this.textColor, this.enabled, this.textStyle, this.border, this.firstSlot, this.secondSlot, this.thirdSlot, this.dpValue, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
