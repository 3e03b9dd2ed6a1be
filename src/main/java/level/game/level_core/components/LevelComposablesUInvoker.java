/*
 * Restart lambda for LevelHeaderedScreen. Nine captured arguments are replayed in the order the
 * constructor takes them, followed by the composer passed to invoke and a flags word.
 */
package level.game.level_core.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LevelComposablesUInvoker implements Function2 {
    /**
     * A two-argument composable slot. bodyContent takes three arguments, so the two slots cannot
     * be swapped.
     */
    public final Function2 leadingContent;
    public final Function3 bodyContent;
    public final Typography typography;
    public final Function1 onSelect;
    /**
     * color and backgroundColor are both raw longs, so swapping them at the constructor call would
     * still compile.
     */
    public final long color;
    public final String title;
    public final String subtitle;
    public final Function0 onAction;
    public final long backgroundColor;

    public LevelComposablesUInvoker(Function2 leadingContent, Function3 bodyContent, Typography typography, Function1 onSelect, long color, String title, String subtitle, Function0 onAction, long backgroundColor, int state) {
        this.leadingContent = leadingContent;
        this.bodyContent = bodyContent;
        this.typography = typography;
        this.onSelect = onSelect;
        this.color = color;
        this.title = title;
        this.subtitle = subtitle;
        this.onAction = onAction;
        this.backgroundColor = backgroundColor;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        // The flags word is updateChangedFlags(1) for every instance, so only bit 0 is set going
        // in.
        LevelComposablesKt.LevelHeaderedScreen(this.leadingContent, this.bodyContent, this.typography, this.onSelect, this.color, this.title, this.subtitle, this.onAction, this.backgroundColor, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
