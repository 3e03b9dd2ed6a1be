/*
 * invoke takes a Composer and an Integer, unboxes the Integer only as a type check, and passes the
 * stored char, modifier, text and background colours, and font family to CharTextKt.CharText.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontListFontFamily;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Holds the arguments for one CharText call so the call can be run again with the same
 * symbol, colours and font.
 */
public final class SymbolTextComposable implements Function2 {
    public final char symbol;
    public final long textColor;
    public final long backgroundColor;
    public final Modifier modifier;
    public final FontListFontFamily fontFamily;


    public SymbolTextComposable(char symbol, Modifier modifier, long textColor, long backgroundColor, FontListFontFamily fontFamily, int changed) {
        this.symbol = symbol;
        this.modifier = modifier;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.fontFamily = fontFamily;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // The mask is the constant 3505 run through updateChangedFlags. Every invoke therefore
        // passes the same value, whatever changed argument the constructor received.
        CharTextKt.CharText(this.symbol, this.modifier, this.textColor, this.backgroundColor, this.fontFamily, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(3505));
        return Unit.INSTANCE;
    }
}
