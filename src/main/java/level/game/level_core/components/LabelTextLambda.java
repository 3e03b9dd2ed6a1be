/*
 * Keeps the values of one EditableTextField call and replays them on a given composer. These are a
 * colour, two one-argument callbacks, a modifier, text, a number, typography, a label, a flag, a
 * text style and a change mask. The mask gains bit 0 before updateChangedFlags, and the trailing
 * argument is always 0 because no defaults mask is stored.
 */
package level.game.level_core.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition block: it calls `EditableTextField` again with the values captured at construction.
 */
public final class LabelTextLambda implements Function2 {
    public final long color;
    public final Function1 firstCallback;
    public final Modifier modifier;
    public final String text;
    public final Function1 secondCallback;
    public final int number;
    public final Typography typography;
    public final String label;
    public final boolean flag;
    public final TextStyle textStyle;
    /**
     * The only stored mask; the changedArg given to invoke is ignored.
     */
    public final int changed;

    public LabelTextLambda(long color, Function1 firstCallback, Modifier modifier, String text, Function1 secondCallback, int number, Typography typography, String label, boolean flag, TextStyle textStyle, int changed) {
        this.color = color;
        this.firstCallback = firstCallback;
        this.modifier = modifier;
        this.text = text;
        this.secondCallback = secondCallback;
        this.number = number;
        this.typography = typography;
        this.label = label;
        this.flag = flag;
        this.textStyle = textStyle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments go in the exact order of the constructor. Reordering fields or parameters here
        // would silently swap same-typed values such as the two callbacks or the two strings.
        EditableTextFieldKt.EditableTextField(this.color, this.firstCallback, this.modifier, this.text, this.secondCallback, this.number, this.typography, this.label, this.flag, this.textStyle, composer, updatedChanged, 0);
        return Unit.INSTANCE;
    }
}
