/*
 * Calls LevelComposablesKt.beadOptions again with the eleven parameters and two masks captured at
 * construction, as a Compose Function2 taking a Composer and a changed mask. Only the stored
 * changed value is adjusted, by setting bit 0 and passing it through updateChangedFlags. The
 * changedDefault value is forwarded as it is.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes the options composable with its captured parameters.
public final class LevelGridLambda implements Function2 {
    public final int count;
    public final int width;
    public final int height;
    public final int padding;
    public final Function1 onFirst;
    public final int flags;
    public final Function1 onSecond;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function1 onChange;
    public final int mode;
    public final int changed;
    /**
     * Passed unchanged as the last argument, unlike changed.
     */
    public final int changedDefault;

    public LevelGridLambda(int count, int width, int height, int padding, Function1 onFirst, int flags, Function1 onSecond, Function0 onClick, Function0 onLongClick, Function1 onChange, int mode, int changed, int changedDefault) {
        this.count = count;
        this.width = width;
        this.height = height;
        this.padding = padding;
        this.onFirst = onFirst;
        this.flags = flags;
        this.onSecond = onSecond;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onChange = onChange;
        this.mode = mode;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer composer = (Composer) p0;
        // The mask argument is only checked for null, which throws NullPointerException if it is
        // missing; its value is not used.
        p1.getClass();
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments go in constructor order, followed by the composer, the updated mask and
        // changedDefault.
        LevelComposablesKt.beadOptions(this.count, this.width, this.height, this.padding, this.onFirst, this.flags, this.onSecond, this.onClick, this.onLongClick, this.onChange, this.mode, composer, updated, this.changedDefault);
        return Unit.INSTANCE;
    }
}
