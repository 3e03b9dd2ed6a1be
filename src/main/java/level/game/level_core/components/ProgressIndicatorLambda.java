/*
 * Draws one of three progress visuals from the same captured progress value, modifier, colour and
 * mask, chosen by kind. Kind 0 calls DrawSimpleProgressBar, kind 1 calls AudioRecordAnimation, and
 * kind 2 calls RepeatedDotRow. The constructor sets the kind by its parameter order and count:
 * modifier first gives 1, progress first gives 0, and the five-argument form gives 2.
 */
package level.game.level_core.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Generic anonymous object holding several captured parameters; `kind` picks the render body.
public final class ProgressIndicatorLambda implements Function2 {
    public final int kind;
    public final float progress;
    public final Modifier modifier;
    public final long color;
    public final int changed;

    /**
     * Swapping the first two arguments switches the kind between 1 and 0, so the call site's
     * argument order decides which visual is drawn.
     */
    public ProgressIndicatorLambda(Modifier modifier, float progress, long color, int changed) {
        this.kind = 1;
        this.modifier = modifier;
        this.progress = progress;
        this.color = color;
        this.changed = changed;
    }

    public ProgressIndicatorLambda(float progress, Modifier modifier, long color, int changed) {
        this.kind = 0;
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
    }

    /**
     * Kind 2: changed is later passed to RepeatedDotRow as its defaults mask, not as the composer
     * mask.
     */
    public ProgressIndicatorLambda(float progress, Modifier modifier, long color, int defaults, int changed) {
        this.kind = 2;
        this.progress = progress;
        this.modifier = modifier;
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Throws NullPointerException if the mask argument is null; its value is not used.
        changedArg.getClass();
        switch (this.kind) {
            case 0:
                int updated = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The colour goes first here, ahead of progress and modifier.
                CustomLinearProgressIndicatorKt.DrawSimpleProgressBar(this.color, this.progress, this.modifier, composer, updated);
                break;
            case 1:
                int updated2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The saved mask with bit 0 set is the composer mask, and the trailing 0 fills the
                // last int slot.
                AudioRecordAnimationKt.AudioRecordAnimation(this.modifier, this.progress, this.color, composer, updated2, 0);
                break;
            default:
                // A fixed literal takes the place of the saved mask in the composer slot for this
                // kind.
                int updated3 = RecomposeScopeImplKt.updateChangedFlags(49);
                MoneyKitPiecesKt.RepeatedDotRow(this.progress, this.modifier, this.color, composer, updated3, this.changed);
                break;
        }
        return Unit.INSTANCE;
    }
}
