/*
 * Holds a border width and a color so that a Modifier-taking lambda can later apply topBorder to
 * whatever modifier it receives.
 */
package level.game.level_core.extensions;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class HelperModifierContent implements Function3 {
    /**
     * Color as a packed long, the form Compose's Color value class takes when held from Java.
     */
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
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier)modifierArg;
        int intValue = ((Number)changedArg).intValue();
        Composer composer = (Composer)composerArg;
        // The result depends only on the incoming modifier and the two final fields, so repeated
        // calls with the same modifier give equivalent chains.
        return TopBorderKt.topBorder(modifier, this.width, this.color);
    }
}
