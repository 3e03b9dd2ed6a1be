package level.game.level_core.extensions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class HelperModifierContent implements Function3 {
    public final long color;
    public final float width;

    /**
     * Width is the first constructor argument, as in topBorder(width, color).
     */
    public HelperModifierContent(float width, long color) {
        this.color = color;
        this.width = width;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The arguments arrive as (modifier, composer, changed).
        Modifier modifier = (Modifier)obj;
        int intValue = ((Number)obj3).intValue();
        Composer composer = (Composer)obj2;
        return TopBorderKt.topBorder(modifier, this.width, this.color);
    }
}
