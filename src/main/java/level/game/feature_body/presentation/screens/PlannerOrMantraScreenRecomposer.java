/*
 * Stores the arguments of one of two composable calls in loosely typed shared fields, so one class
 * can restart either screen. Each constructor fixes the variant and decides which parameter goes
 * into which field. Invoke then casts the fields back to the types that screen expects. The two
 * constructors have different parameter types, so the overload a caller picks decides the screen
 * at compile time.
 */
package level.game.feature_body.presentation.screens;

import level.game.feature_media_player.audio.presentation.MantraGuideScreenKt;

// Restart lambda shared by two screens: variant 0 recomposes the workout planner overview,
// any other variant the mantra guide screen.
public final class PlannerOrMantraScreenRecomposer implements kotlin.jvm.functions.Function2 {
    public final int variant;
    /**
     * Holds UserDetails for variant 0 and a Function1 for variant 1. Each cast in invoke matches
     * what the same variant's constructor stored.
     */
    public final Object firstArgument;
    public final int firstNumber;
    public final int secondNumber;
    public final Object secondArgument;
    public final int thirdNumber;
    public final level.game.level_core.data.EventHelper eventHelper;
    public final String label;
    public final int fourthNumber;
    public final kotlin.jvm.functions.Function0 action;
    /**
     * Typed as kotlin.Function so it can hold either variant 0's Function0 or variant 1's
     * Function1.
     */
    public final kotlin.Function thirdArgument;
    public final boolean flag;
    /**
     * Holds the Typography for variant 0 and the fourth Function1 callback for variant 1.
     */
    public final Object fourthArgument;
    public final int changedFlags;

    /**
     * Here userDetails and weightType go to firstArgument and secondArgument, secondAction to
     * thirdArgument, and typography to fourthArgument.
     */
    public PlannerOrMantraScreenRecomposer(final int firstNumber, final int secondNumber, final level.game.feature_body.data.UserDetails userDetails, final level.game.feature_body.data.WeightType weightType, final int thirdNumber, final String label, final int fourthNumber, final level.game.level_core.data.EventHelper eventHelper, final kotlin.jvm.functions.Function0 action, final kotlin.jvm.functions.Function0 secondAction, final boolean flag, final androidx.compose.material3.Typography typography, final int changedFlags) {
        super();
        this.variant = 0;
        this.firstNumber = firstNumber;
        this.secondNumber = secondNumber;
        this.firstArgument = userDetails;
        this.secondArgument = weightType;
        this.thirdNumber = thirdNumber;
        this.label = label;
        this.fourthNumber = fourthNumber;
        this.eventHelper = eventHelper;
        this.action = action;
        this.thirdArgument = secondAction;
        this.flag = flag;
        this.fourthArgument = typography;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(final Object composer, final Object changed) {
        switch (this.variant) {
            default: {
                // Argument order follows the variant 1 constructor exactly, so each field goes
                // back to the position it came from.
                MantraGuideScreenKt.MantraGuideScreen(this.eventHelper, this.firstNumber, (kotlin.jvm.functions.Function1)this.firstArgument, (kotlin.jvm.functions.Function1)this.secondArgument, this.label, (kotlin.jvm.functions.Function1)this.thirdArgument, (kotlin.jvm.functions.Function1)this.fourthArgument, this.action, this.secondNumber, this.thirdNumber, this.fourthNumber, this.flag, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;
            }
            case 0: {
                // The force bit 0x1 is OR-ed into the stored mask before updateChangedFlags, so
                // the restarted screen recomposes rather than skipping. The changed value given to
                // invoke is never read in either branch.
                level.game.feature_body.presentation.screens.WorkoutPlannerOverviewScreenKt.WorkoutPlannerOverviewScreen(this.firstNumber, this.secondNumber, (level.game.feature_body.data.UserDetails)this.firstArgument, (level.game.feature_body.data.WeightType)this.secondArgument, this.thirdNumber, this.label, this.fourthNumber, this.eventHelper, this.action, (kotlin.jvm.functions.Function0)this.thirdArgument, this.flag, (androidx.compose.material3.Typography)this.fourthArgument, (androidx.compose.runtime.Composer)composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 0x1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    /**
     * Fills the same fields as the other constructor. Only the casts in invoke tell apart what
     * each field holds.
     */
    public PlannerOrMantraScreenRecomposer(final level.game.level_core.data.EventHelper eventHelper, final int firstNumber, final kotlin.jvm.functions.Function1 firstCallback, final kotlin.jvm.functions.Function1 secondCallback, final String label, final kotlin.jvm.functions.Function1 thirdCallback, final kotlin.jvm.functions.Function1 fourthCallback, final kotlin.jvm.functions.Function0 action, final int secondNumber, final int thirdNumber, final int fourthNumber, final boolean flag, final int changedFlags) {
        super();
        this.variant = 1;
        this.eventHelper = eventHelper;
        this.firstNumber = firstNumber;
        this.firstArgument = firstCallback;
        this.secondArgument = secondCallback;
        this.label = label;
        this.thirdArgument = thirdCallback;
        this.fourthArgument = fourthCallback;
        this.action = action;
        this.secondNumber = secondNumber;
        this.thirdNumber = thirdNumber;
        this.fourthNumber = fourthNumber;
        this.flag = flag;
        this.changedFlags = changedFlags;
    }
}
