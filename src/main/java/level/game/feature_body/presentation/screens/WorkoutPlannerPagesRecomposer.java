/*
 * Replays one of eleven workout planner page composables when its recompose scope restarts,
 * passing each the stored state, event callback, EventHelper, label and Typography. All the pages
 * take these same five values, so the branches differ only in which function they call. The
 * incoming changed argument is never read. Every branch passes the stored changedFlags, with the
 * force bit set, through updateChangedFlags.
 */
package level.game.feature_body.presentation.screens;

// Restart lambda for the workout planner pages; the variant selects which page is recomposed.
public final class WorkoutPlannerPagesRecomposer implements kotlin.jvm.functions.Function2 {
    /**
     * variant picks the page: a value n from 0 to 9 recomposes page n + 1 in WorkoutPlannerPages.kt's
     * order, so 3 gives BirthdaySelectionPage. Any other value, including 10 or a negative, falls to
     * the default and recomposes CuisineSelectionPage.
     */
    public final int variant;
    /**
     * The same WorkoutPlannerState instance goes to whichever page is chosen. This class never
     * reads or changes it.
     */
    public final level.game.feature_body.presentation.states.WorkoutPlannerState state;
    /**
     * Passed unchanged to the page. This class never invokes it itself.
     */
    public final kotlin.jvm.functions.Function1 onEvent;
    public final level.game.level_core.data.EventHelper eventHelper;
    public final java.lang.String label;
    public final androidx.compose.material3.Typography typography;
    /**
     * Mask from the original call, OR-ed with 0x1 on each restart. For example, a stored 0x0 gives
     * updateChangedFlags(0x1), so the page is forced to recompose even if no parameter changed.
     */
    public final int changedFlags;

    /**
     * variant is the last parameter and is copied without a range check. A caller's out-of-range
     * value raises no error and just selects the default page.
     */
    public WorkoutPlannerPagesRecomposer(final level.game.feature_body.presentation.states.WorkoutPlannerState state, final kotlin.jvm.functions.Function1 onEvent, final level.game.level_core.data.EventHelper eventHelper, final java.lang.String label, final androidx.compose.material3.Typography typography, final int changedFlags, final int variant) {
        super();
        this.variant = variant;
        this.state = state;
        this.onEvent = onEvent;
        this.eventHelper = eventHelper;
        this.label = label;
        this.typography = typography;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        // Case labels appear from 9 down to 0 after default. Their written order has no effect on
        // which one matches.
        switch (this.variant) {
            default: {
                WorkoutPlannerPagesKt.CuisineSelectionPage(this.state, this.onEvent, this.eventHelper, this.label, this.typography, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                // Each branch returns Unit right after its single call, so no case falls through
                // into the next.
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                WorkoutPlannerPagesKt.DietSelectionPage(this.state, this.onEvent, this.eventHelper, this.label, this.typography, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                WorkoutPlannerPagesKt.HeightSelectionPage(this.state, this.onEvent, this.eventHelper, this.label, this.typography, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                WorkoutPlannerPagesKt.DaysSelectionPage(this.state, this.onEvent, this.eventHelper, this.label, this.typography, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                WorkoutPlannerPagesKt.WeightSelectionPage(this.state, this.onEvent, this.eventHelper, this.label, this.typography, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                WorkoutPlannerPagesKt.TargetWeightPage(this.state, this.onEvent, this.eventHelper, this.label, this.typography, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                WorkoutPlannerPagesKt.GoalTimePage(this.state, this.onEvent, this.eventHelper, this.label, this.typography, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                WorkoutPlannerPagesKt.BirthdaySelectionPage(this.state, this.onEvent, this.eventHelper, this.label, this.typography, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                WorkoutPlannerPagesKt.GoalSelectionPage(this.state, this.onEvent, this.eventHelper, this.label, this.typography, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                WorkoutPlannerPagesKt.ActivityLevelPage(this.state, this.onEvent, this.eventHelper, this.label, this.typography, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                // Variant 0 maps to GenderSelectionPage, so a caller passing the index of the
                // first page reaches this branch.
                WorkoutPlannerPagesKt.GenderSelectionPage(this.state, this.onEvent, this.eventHelper, this.label, this.typography, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
