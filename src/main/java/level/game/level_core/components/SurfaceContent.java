/*
 * Captures ten LevelButton arguments and two flag words. The boxed invoke unboxes its Integer and
 * calls the int invoke, which passes the stored values and fills LevelButton's remaining ten slots
 * with null, 0L, 0f and false.
 */
package level.game.level_core.components;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for LevelButton (its last ten parameters left to their defaults), keeping one call's arguments for a later recomposition.
 */
public final class SurfaceContent implements Function2<Composer, Integer, Unit> {
    public final Function0 $onClick;
    public final int $changed;
    public final int $changed1;
    public final long $contentColor;
    public final float $elevation;
    public final boolean $enabled;
    public final Shape $shape;
    public final long $backgroundColor;
    public final BorderStroke $border;
    public final Modifier $modifier;
    public final String $label;
    public final TextStyle $textStyle;

    /**
     * The constructor's order matches the first ten LevelButton parameters. $backgroundColor and
     * $contentColor are both long, so swapping them compiles.
     */
    public SurfaceContent(Modifier modifier, Shape shape, Function0 onClick, long backgroundColor, float elevation, String label, long contentColor, boolean enabled, TextStyle textStyle, BorderStroke border, int changed, int changed1) {
        this.$modifier = modifier;
        this.$shape = shape;
        this.$onClick = onClick;
        this.$backgroundColor = backgroundColor;
        this.$elevation = elevation;
        this.$label = label;
        this.$contentColor = contentColor;
        this.$enabled = enabled;
        this.$textStyle = textStyle;
        this.$border = border;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // A null Integer throws NullPointerException at intValue().
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * 1047552 is 0xFFC00, which sets bits 10 to 19. Those bits mark the ten arguments after
     * $border (null, null, null, null, 0L, 0L, 0L, null, 0f, false) as defaulted, so LevelButton
     * applies its own defaults rather than these literal values. The second change word is passed
     * as 0, and the changed argument is not read.
     */
    public final void invoke(Composer composer, int changed) {
        LevelComposablesKt.LevelButton(this.$modifier, this.$shape, this.$onClick, this.$backgroundColor, this.$elevation, this.$label, this.$contentColor, this.$enabled, this.$textStyle, this.$border, null, null, null, null, 0L, 0L, 0L, null, 0f, false, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), 0, this.$changed1 | 1047552);
    }
}
