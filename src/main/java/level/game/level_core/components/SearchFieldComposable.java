/*
 * Captures the arguments of one LevelInputFieldsKt.OutlinedInputField call so invoke can redraw
 * the field with a supplied Composer. The arguments are the modifier, enabled state, keyboard
 * options, current text, style, change callback, label lambda, elevation, click and done
 * callbacks, and icon.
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

public final class SearchFieldComposable implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final KeyboardOptions keyboardOptions;
    public final String value;
    public final TextStyle textStyle;
    public final Function1 onValueChange;
    /**
     * label is a ComposableLambdaImpl that is cast to Function2 at the call, so OutlinedInputField
     * receives it as a two-argument function. A label that is not a Function2 would fail that
     * cast.
     */
    public final ComposableLambdaImpl label;
    public final float elevation;
    public final Function0 onClick;
    public final Function0 onDone;
    public final Painter icon;


    public SearchFieldComposable(Modifier modifier, boolean enabled, KeyboardOptions keyboardOptions, String value, TextStyle textStyle, Function1 onValueChange, ComposableLambdaImpl label, float elevation, Function0 onClick, Function0 onDone, Painter icon, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.keyboardOptions = keyboardOptions;
        this.value = value;
        this.textStyle = textStyle;
        this.onValueChange = onValueChange;
        this.label = label;
        this.elevation = elevation;
        this.onClick = onClick;
        this.onDone = onDone;
        this.icon = icon;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The first mask is the constant 1573249 passed through updateChangedFlags, and the two
        // trailing arguments are 0. The masks are therefore the same on every invoke, whatever
        // value was given to the constructor.
        LevelInputFieldsKt.OutlinedInputField(this.modifier, this.enabled, this.keyboardOptions, this.value, this.textStyle, this.onValueChange, (kotlin.jvm.functions.Function2) this.label, this.elevation, this.onClick, this.onDone, this.icon, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(1573249), 0, 0);
        return Unit.INSTANCE;
    }
}
