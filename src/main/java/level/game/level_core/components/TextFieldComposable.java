/*
 * Holds the text, typography, one-argument callback and colour of an HtmlText call. On each
 * invoke, it calls LevelComposablesKt.HtmlText with them, the given composer and a fixed flag
 * word.
 */
package level.game.level_core.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldComposable implements Function2 {
    public final String text;
    public final Typography typography;
    public final Function1 onValueChange;
    public final long color;

    public TextFieldComposable(String text, Typography typography, Function1 onValueChange, long color, int changed) {
        this.text = text;
        this.typography = typography;
        this.onValueChange = onValueChange;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Number) changed).intValue();
        // The flag word is always updateChangedFlags(385), because no flag word from the
        // constructor is stored.
        LevelComposablesKt.HtmlText(this.text, this.typography, this.onValueChange, this.color, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(385));
        return Unit.INSTANCE;
    }
}
