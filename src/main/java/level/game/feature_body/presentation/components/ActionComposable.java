/*
 * Restart lambda shared by two composables. Each constructor fixes the variant and stores the same
 * three values: an enabled flag, a click callback and a modifier. invoke hands them, with the
 * composer, to either ContinueButton or ShareButtonRow. The constructor is chosen by parameter
 * order, and that choice sets the variant. A call whose first argument is the boolean restarts
 * ContinueButton. A call whose first argument is the callback restarts ShareButtonRow.
 */
package level.game.feature_body.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.level_core.yearly_wrap.screens.WrapStoryKt;

public final class ActionComposable implements Function2 {
    // 0 restarts the continue button, other values the share button row
    public final int variant;
    public final boolean $enabled;
    public final Function0 $onClick;
    public final Modifier $modifier;

    /**
     * This overload fixes the variant at 1, so invoke takes the default branch.
     */
    public ActionComposable(Function0 onClick, Modifier modifier, boolean enabled, int changed) {
        this.variant = 1;
        this.$onClick = onClick;
        this.$modifier = modifier;
        this.$enabled = enabled;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        ((Number) obj2).intValue();
        switch (variant) {
            case 0:
                // The flags are fixed at 7, bits 0 to 2. Both targets take the captured values in the
                // constructor order, then the composer and the flags.
                WorkoutPlannerComponentsKt.ContinueButton(this.$enabled, this.$onClick, this.$modifier, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(7), 0);
                return Unit.INSTANCE;
            default:
                // ShareButtonRow takes the callback, then the modifier, then the flag. Its flags
                // are fixed at 1, not 7, and it gets no trailing 0.
                WrapStoryKt.ShareButtonRow(this.$onClick, this.$modifier, this.$enabled, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
        }
    }

    /**
     * This overload fixes the variant at 0, so invoke calls ContinueButton.
     */
    public ActionComposable(boolean enabled, Function0 onClick, Modifier modifier, int changed) {
        this.variant = 0;
        this.$enabled = enabled;
        this.$onClick = onClick;
        this.$modifier = modifier;
    }
}
