/*
 * Stores the sixteen arguments of one LevelTextField call and three flag words so that Compose can
 * redraw the field with the same text, callbacks and styling after invalidation. The boxed invoke
 * unboxes its Integer and forwards to the int invoke, which replays LevelTextField with the stored
 * values and the current Composer.
 */
package level.game.level_core.components;

import androidx.compose.foundation.text.KeyboardOptions;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2<Composer, Integer, Unit> {
    /**
     * $content is kept as the concrete ComposableLambdaImpl type and reaches LevelTextField in
     * that type.
     */
    public final ComposableLambdaImpl $content;
    /**
     * The text captured at construction. A replay shows this value, so a newer value arrives only
     * through a new instance of this class.
     */
    public final String $text;
    public final int $changed;
    public final int $changed1;
    public final int $changed2;
    public final boolean $enabled;
    public final Painter $icon;
    public final KeyboardOptions $keyboardOptions;
    public final Function0 $onDone;
    public final Function0 $onFocus;
    public final Function2 $trailingIcon;
    public final float $borderWidth;
    public final long $backgroundColor;
    public final long $contentColor;
    public final Modifier $modifier;
    public final Function1 $onValueChange;
    public final String $placeholder;
    public final boolean $singleLine;
    public final TextStyle $textStyle;

    /**
     * Follows LevelTextField's parameter order. $text and $placeholder are both String, $onFocus
     * and $onDone are both Function0, and the two colours are both long, so a swapped pair
     * compiles but shows the wrong text or fires the wrong callback.
     */
    public TextFieldContent(Modifier modifier, boolean enabled, KeyboardOptions keyboardOptions, String text, TextStyle textStyle, long backgroundColor, long contentColor, boolean singleLine, String placeholder, Function1 onValueChange, ComposableLambdaImpl content, float borderWidth, Function2 trailingIcon, Function0 onFocus, Function0 onDone, Painter icon, int changed, int changed1, int changed2) {
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$keyboardOptions = keyboardOptions;
        this.$text = text;
        this.$textStyle = textStyle;
        this.$backgroundColor = backgroundColor;
        this.$contentColor = contentColor;
        this.$singleLine = singleLine;
        this.$placeholder = placeholder;
        this.$onValueChange = onValueChange;
        this.$content = content;
        this.$borderWidth = borderWidth;
        this.$trailingIcon = trailingIcon;
        this.$onFocus = onFocus;
        this.$onDone = onDone;
        this.$icon = icon;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$changed2 = changed2;
    }

    @Override
    public Unit invoke(Composer composer, Integer num) {
        // A null boxed flag throws NullPointerException before the field is drawn.
        invoke(composer, num.intValue());
        return Unit.INSTANCE;
    }

    /**
     * Sixteen parameters need two change words (0–9 and 10–15), both passed through
     * updateChangedFlags with the force bit on the first. $changed2 is passed raw as the
     * default-argument mask, and the changed argument is unused.
     */
    public final void invoke(Composer composer, int changed) {
        LevelComposablesKt.LevelTextField(this.$modifier, this.$enabled, this.$keyboardOptions, this.$text, this.$textStyle, this.$backgroundColor, this.$contentColor, this.$singleLine, this.$placeholder, this.$onValueChange, this.$content, this.$borderWidth, this.$trailingIcon, this.$onFocus, this.$onDone, this.$icon, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1), this.$changed2);
    }
}
