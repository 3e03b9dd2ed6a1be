/*
 * Restart lambda for LevelTitledSection. The constructor keeps the call's arguments, and invoke
 * replays them with the composer Compose supplies and refreshed flags.
 */
package level.game.level_core.components;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class LevelComposablesInvoker implements Function2 {
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final String title;
    public final Function2 content;
    public final long color;
    public final Typography typography;
    public final boolean enabled;
    /**
     * Flags of the original call. invoke ORs in bit 0 and passes the result through
     * updateChangedFlags, so a stored 0 goes in as 1.
     */
    public final int changedFlags;
    /**
     * Passed unchanged as the last argument of LevelTitledSection.
     */
    public final int defaultFlags;

    /**
     * The order matches LevelTitledSection. invoke inserts the composer and the rebuilt flags
     * after enabled, ahead of defaultFlags.
     */
    public LevelComposablesInvoker(Function1 onSelect, Function0 onDismiss, String title, Function2 content, long color, Typography typography, boolean enabled, int changedFlags, int defaultFlags) {
        this.onSelect = onSelect;
        this.onDismiss = onDismiss;
        this.title = title;
        this.content = content;
        this.color = color;
        this.typography = typography;
        this.enabled = enabled;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        LevelComposablesKt.LevelTitledSection(this.onSelect, this.onDismiss, this.title, this.content, this.color, this.typography, this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.defaultFlags);
        return Unit.INSTANCE;
    }
}
