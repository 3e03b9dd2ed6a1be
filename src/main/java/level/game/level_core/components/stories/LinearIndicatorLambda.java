/*
 * Keeps the eight arguments of one LinearIndicatorKt.LinearIndicator call plus a flags word. On
 * invoke it repeats the call with a supplied composer, passing every captured value in the same
 * order.
 */
package level.game.level_core.components.stories;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LinearIndicatorLambda implements Function2 {
    public final Modifier modifier;
    public final boolean startProgress;
    public final long duration;
    public final long backgroundColor;
    public final long progressColor;
    public final boolean paused;
    public final Function0 onAnimationEnd;
    public final boolean reset;
    /**
     * Captured flags word. Only its form with bit 0 set, after updateChangedFlags, reaches
     * LinearIndicator.
     */
    public final int changed;

    public LinearIndicatorLambda(Modifier modifier, boolean startProgress, long duration, long backgroundColor, long progressColor, boolean paused, Function0 onAnimationEnd, boolean reset, int changed) {
        this.modifier = modifier;
        this.startProgress = startProgress;
        this.duration = duration;
        this.backgroundColor = backgroundColor;
        this.progressColor = progressColor;
        this.paused = paused;
        this.onAnimationEnd = onAnimationEnd;
        this.reset = reset;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // changedArg must be a non-null Integer even though its value is unused.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // A captured changed of 0 becomes 1 before updateChangedFlags runs; a value that already
        // has bit 0 set passes through the OR unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LinearIndicatorKt.LinearIndicator(this.modifier, this.startProgress, this.duration, this.backgroundColor, this.progressColor, this.paused, this.onAnimationEnd, this.reset, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
