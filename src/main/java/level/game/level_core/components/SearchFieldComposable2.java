/*
 * Captures one LevelInputField call through fifteen stored values: two colours, a click callback,
 * a modifier, text, a value-change callback, an IME action, typography, a placeholder, a text
 * style, a focus requester, an enabled flag and three flag words. invoke passes them back to
 * LevelInputFieldsKt.LevelInputField in the same order, together with the composer it is handed.
 */
package level.game.level_core.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SearchFieldComposable2 implements Function2 {
    public final long color;
    public final long textColor;
    public final Function0 onClick;
    public final Modifier modifier;
    public final String text;
    public final Function1 onValueChange;
    public final int imeAction;
    public final Typography typography;
    public final String placeholder;
    public final TextStyle textStyle;
    /**
     * The same FocusRequester object is used on every replay, because it is stored by reference.
     */
    public final FocusRequester focusRequester;
    public final boolean enabled;
    /**
     * First flag word; it is sent with bit 0 set through updateChangedFlags, so 0 becomes
     * updateChangedFlags(1).
     */
    public final int changedBits;
    /**
     * Second flag word; it also passes through updateChangedFlags, but bit 0 is not added.
     */
    public final int extraBits;
    /**
     * Third flag word, forwarded as the last argument without change.
     */
    public final int moreBits;

    public SearchFieldComposable2(long color, long textColor, Function0 onClick, Modifier modifier, String text, Function1 onValueChange, int imeAction, Typography typography, String placeholder, TextStyle textStyle, FocusRequester focusRequester, boolean enabled, int changedBits, int extraBits, int moreBits) {
        this.color = color;
        this.textColor = textColor;
        this.onClick = onClick;
        this.modifier = modifier;
        this.text = text;
        this.onValueChange = onValueChange;
        this.imeAction = imeAction;
        this.typography = typography;
        this.placeholder = placeholder;
        this.textStyle = textStyle;
        this.focusRequester = focusRequester;
        this.enabled = enabled;
        this.changedBits = changedBits;
        this.extraBits = extraBits;
        this.moreBits = moreBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        LevelInputFieldsKt.LevelInputField(this.color, this.textColor, this.onClick, this.modifier, this.text, this.onValueChange, this.imeAction, this.typography, this.placeholder, this.textStyle, this.focusRequester, this.enabled, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1), RecomposeScopeImplKt.updateChangedFlags(this.extraBits), this.moreBits);
        return Unit.INSTANCE;
    }
}
