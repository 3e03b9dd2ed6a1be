/*
 * Adapts three Jetpack Compose composable calls to the two-argument Function2 shape, where the
 * first argument is the Composer. The single captured Object is cast in each branch to a
 * LinearGradient, a PostActivityReview or a Modifier. The opcode and the runtime type of arg must
 * therefore agree, or invoke() throws ClassCastException. Every branch draws its composable and
 * returns Unit.INSTANCE.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.LinearGradient;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_free_trial.presentation.components.FreeTrialTimelineKt;
import level.game.feature_post_activity.data.PostActivityReview;
import level.game.feature_post_activity.presentation.PostActivityReviewSectionKt;
import level.game.level_core.components.LevelComposablesKt;

public final class ComposeLambdaAdapter implements Function2 {
    public final int opcode;
    public final Object arg;
    /**
     * Passed unchanged to the composable in every branch, alongside arg.
     */
    public final long packedValue;
    /**
     * Cases 1 and default set bit 1 and pass the result through
     * RecomposeScopeImplKt.updateChangedFlags. Case 0 instead passes this value as the last
     * argument, as given.
     */
    public final int changedFlags;

    /**
     * This constructor always sets opcode 0, so the instance draws FreeTrialTimelineKt.GradientBar
     * with the given gradient, packedValue and changedFlags.
     */
    public ComposeLambdaAdapter(LinearGradient gradient, long packedValue, int unusedFlags, int changedFlags) {
        this.opcode = 0;
        float spacing = FreeTrialTimelineKt.timelineSpacing;
        this.arg = gradient;
        this.packedValue = packedValue;
        this.changedFlags = changedFlags;
    }

    /**
     * p1 must be the Composer, and p2 is not read.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        // The opcode selects which composable this lambda renders.
        switch (opcode) {
            // Example: built by the LinearGradient constructor, invoke(composer, x) calls
            // GradientBar(gradient, packedValue, composer, updateChangedFlags(7), changedFlags).
            case 0:
                {
                    float spacing = FreeTrialTimelineKt.timelineSpacing;
                    LinearGradient gradient = (LinearGradient) arg;
                    Composer composer = (Composer) p1;
                    int flags = RecomposeScopeImplKt.updateChangedFlags(7);
                    FreeTrialTimelineKt.GradientBar(gradient, this.packedValue, composer, flags, this.changedFlags);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    // Reached only with opcode 1, so arg must be a PostActivityReview.
                    PostActivityReview review = (PostActivityReview) arg;
                    Composer composer = (Composer) p1;
                    PostActivityReviewSectionKt.PostActivityReviewItem(review, packedValue, composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                    return Unit.INSTANCE;
                }
            default:
                {
                    // Any opcode other than 0 or 1 lands here, so arg must be a Modifier.
                    // ColoredBox takes the flags first and the modifier last.
                    Modifier modifier = (Modifier) arg;
                    Composer composer = (Composer) p1;
                    LevelComposablesKt.ColoredBox(RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), packedValue, composer, modifier);
                    return Unit.INSTANCE;
                }
        }
    }

    /**
     * General constructor in which the caller picks the opcode and must pair it with a matching
     * arg type, for example opcode 1 with a PostActivityReview. The third parameter is
     * changedFlags and the fourth is the opcode.
     */
    public ComposeLambdaAdapter(Object arg, long packedValue, int changedFlags, int opcode) {
        this.opcode = opcode;
        this.arg = arg;
        this.packedValue = packedValue;
        this.changedFlags = changedFlags;
    }
}
