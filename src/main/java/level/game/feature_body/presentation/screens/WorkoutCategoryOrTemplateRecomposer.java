/*
 * Stores the arguments of one of two composable calls, chosen by which constructor is used, and
 * replays them with the new Composer when invoked. Both variants share the same fields. content is
 * typed Object and is cast back to BodyMainScreenState or Template in invoke. Neither branch keeps
 * flags from the original call; each builds its changed mask from the force bit alone.
 */
package level.game.feature_body.presentation.screens;

import level.game.feature_gift_a_subscription.presenation.screens.AddEditTemplateScreenKt;

// Variant 0 recomposes the workout category details, variant 1 the gift template editor.
public final class WorkoutCategoryOrTemplateRecomposer implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final androidx.compose.material3.Typography typography;
    public final String label;
    /**
     * Holds a BodyMainScreenState for variant 0 and a Template for variant 1. Each invoke branch
     * casts to the type its own constructor stored.
     */
    public final Object content;
    public final kotlin.jvm.functions.Function1 callback;
    public final float firstSize;
    public final float secondSize;

    /**
     * ignoredFlags is never stored, because invoke rebuilds the changed mask from 0x1 alone.
     */
    public WorkoutCategoryOrTemplateRecomposer(final androidx.compose.material3.Typography typography, final String label, final level.game.feature_body.presentation.states.BodyMainScreenState content, final float firstSize, final float secondSize, final kotlin.jvm.functions.Function1 callback, final int ignoredFlags) {
        super();
        this.variant = 0;
        this.typography = typography;
        this.label = label;
        this.content = content;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.callback = callback;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (this.variant) {
            default: {
                ((Integer)changed).intValue();
                // AddEditTemplateScreen takes content first and typography last, while
                // WorkoutCategoryDetailsScreen takes typography first. Each branch lists the
                // fields in its own screen's order.
                AddEditTemplateScreenKt.AddEditTemplateScreen((level.game.feature_gift_a_subscription.data.Template)this.content, this.firstSize, this.secondSize, this.label, this.callback, this.typography, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0x1));
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                ((Integer)changed).intValue();
                WorkoutCategoryDetailsScreenKt.WorkoutCategoryDetailsScreen(this.typography, this.label, (level.game.feature_body.presentation.states.BodyMainScreenState)this.content, this.firstSize, this.secondSize, this.callback, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(0x1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Parameter order here matches AddEditTemplateScreen's argument order, just as the variant 0
     * constructor matches WorkoutCategoryDetailsScreen.
     */
    public WorkoutCategoryOrTemplateRecomposer(final level.game.feature_gift_a_subscription.data.Template content, final float firstSize, final float secondSize, final String label, final kotlin.jvm.functions.Function1 callback, final androidx.compose.material3.Typography typography, final int ignoredFlags) {
        super();
        this.variant = 1;
        this.content = content;
        this.firstSize = firstSize;
        this.secondSize = secondSize;
        this.label = label;
        this.callback = callback;
        this.typography = typography;
    }
}
