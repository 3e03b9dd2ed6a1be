/*
 * Calls CustomLinearProgressIndicatorKt.DrawLinearProgress again as a Compose Function2 over a
 * Composer and a changed mask. It passes the click callback, modifier, two colours and defaults
 * mask captured at construction.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restart lambda that re-invokes the progress bar composable with its captured parameters.
public final class ProgressBarLambda implements Function2 {
    public final Function0 onClick;
    public final Modifier modifier;
    public final long trackColor;
    public final long progressColor;
    public final int defaults;
    public final int changed;
    public final int changedDefault;

    public ProgressBarLambda(Function0 onClick, Modifier modifier, long trackColor, long progressColor, int defaults, int changed, int changedDefault) {
        this.onClick = onClick;
        this.modifier = modifier;
        this.trackColor = trackColor;
        this.progressColor = progressColor;
        this.defaults = defaults;
        this.changed = changed;
        this.changedDefault = changedDefault;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Sets bit 0 on the saved changed mask and runs it through updateChangedFlags, before the
        // cast and the null check.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Composer composer = (Composer) composerArg;
        // Throws NullPointerException if the mask argument is null; its value is not used.
        changedArg.getClass();
        // The defaults value sits among the regular arguments before the composer, and
        // changedDefault comes last, untouched.
        CustomLinearProgressIndicatorKt.DrawLinearProgress(this.onClick, this.modifier, this.trackColor, this.progressColor, this.defaults, composer, updated, this.changedDefault);
        return Unit.INSTANCE;
    }
}
