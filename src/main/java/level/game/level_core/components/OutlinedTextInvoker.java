/*
 * Replays an OutlinedText call for Compose's restart mechanism. The constructor stores the
 * seventeen arguments of the original call plus its flags. invoke forwards those arguments in the
 * same order, adds the composer it is given and builds the flags word from the stored state.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.drawscope.Stroke;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class OutlinedTextInvoker implements Function2 {
    public final String text;
    public final Modifier modifier;
    /**
     * The three colors, lineHeight and fontSize are kept as raw longs and passed on without
     * conversion. Their order in the constructor is the only thing that keeps them from being
     * mixed up.
     */
    public final long textColor;
    public final long backgroundColor;
    public final long borderColor;
    public final FontWeight fontWeight;
    public final long lineHeight;
    public final long fontSize;
    public final int maxLines;
    public final boolean singleLine;
    public final int minLines;
    public final int overflow;
    public final Function1 onTextLayout;
    public final TextStyle textStyle;
    public final Stroke stroke;
    public final boolean softWrap;
    public final List drawItems;
    /**
     * The only private field; only invoke reads it.
     */
    private final int state;

    /**
     * Parameter order matches OutlinedText up to drawItems; state comes last and feeds only the
     * flags word.
     */
    public OutlinedTextInvoker(String text, Modifier modifier, long textColor, long backgroundColor, long borderColor, FontWeight fontWeight, long lineHeight, long fontSize, int maxLines, boolean singleLine, int minLines, int overflow, Function1 onTextLayout, TextStyle textStyle, Stroke stroke, boolean softWrap, List drawItems, int state) {
        this.text = text;
        this.modifier = modifier;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.borderColor = borderColor;
        this.fontWeight = fontWeight;
        this.lineHeight = lineHeight;
        this.fontSize = fontSize;
        this.maxLines = maxLines;
        this.singleLine = singleLine;
        this.minLines = minLines;
        this.overflow = overflow;
        this.onTextLayout = onTextLayout;
        this.textStyle = textStyle;
        this.stroke = stroke;
        this.softWrap = softWrap;
        this.drawItems = drawItems;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // Like the other invokers here, the flags come from the captured state field, so every
        // replay passes the value of the original call.
        OutlinedTextKt.OutlinedText(this.text, this.modifier, this.textColor, this.backgroundColor, this.borderColor, this.fontWeight, this.lineHeight, this.fontSize, this.maxLines, this.singleLine, this.minLines, this.overflow, this.onTextLayout, this.textStyle, this.stroke, this.softWrap, this.drawItems, composer, RecomposeScopeImplKt.updateChangedFlags(this.state | 1), 0, 0);
        return Unit.INSTANCE;
    }
}
