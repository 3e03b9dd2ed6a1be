/*
 * Re-invokes one of eleven composables, chosen by variant, using three object slots and one
 * boolean captured at construction. invoke casts first, second and third to the types the chosen
 * composable needs, so the constructor used must have stored values of exactly those types for
 * that variant, or the casts throw ClassCastException. The incoming changed int is read, but each
 * call passes a fixed value through updateChangedFlags: 3137 for variant 0, 3073 for variant 6 and
 * 1 for all others.
 */
package unnamed;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.material3.IconToggleButtonColors;
import androidx.compose.material3.Typography;
import androidx.compose.material3.windowsizeclass.WindowSizeClass;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_astro.data.AstroOnboardingOnb;
import level.game.feature_astro.presentation.AstroOnboardingKt;
import level.game.feature_astro.presentation.AstroReportInfoKt;
import level.game.feature_body.data.Days;
import level.game.feature_body.presentation.components.SlidingStartButtonKt;
import level.game.feature_body.presentation.components.WorkoutPlannerComponentsKt;
import level.game.feature_body.presentation.screens.WorkoutPlannerFeedbackBottomSheetKt;
import level.game.feature_mind.presentation.screens.NewlyAddedScreenKt;
import level.game.feature_payments.presentation.MySubscriptionScreenKt;
import level.game.level_core.components.LevelContext;
import level.game.level_core.components.LevelUserType;
import level.game.level_core.payments.CheckoutOptionsBottomSheetKt;
import level.game.level_core.screens.referral.ReferralScreenKt;
import level.game.level_core.use_cases.SortingOption;

// Restart lambda shared by several composables; variant selects which one is re-invoked.
public final class ScreenStateLambda implements Function2 {
    /**
     * Values 0 to 9 have their own case, and any other value reaches the referral sheet in the
     * default branch.
     */
    public final int variant;
    /**
     * The meaning of first, second and third depends on variant. For example, in variant 5 they
     * are a Days, a Function0 and a Modifier.
     */
    public final Object first;
    public final Object second;
    /**
     * The only typed argument shared by all eleven targets; each call site passes it in its own
     * position.
     */
    public final boolean flag;
    public final Object third;

    /**
     * Fixes variant 0, storing the window size class, level context and content in the order case
     * 0 reads them.
     */
    public ScreenStateLambda(WindowSizeClass windowSizeClass, LevelContext levelContext, boolean flag, ComposableLambdaImpl content, int changed) {
        variant = 0;
        this.first = windowSizeClass;
        this.second = levelContext;
        this.flag = flag;
        this.third = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                WindowSizeClass windowSizeClass = (WindowSizeClass) this.first;
                LevelContext levelContext = (LevelContext) this.second;
                ComposableLambdaImpl content = (ComposableLambdaImpl) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Uses the fixed flags 3137 rather than 1.
                LevelUIKt.LevelUserInteractionHandler(windowSizeClass, levelContext, this.flag, content, composer, RecomposeScopeImplKt.updateChangedFlags(3137));
                return Unit.INSTANCE;
            }
            case 1: {
                Modifier modifier = (Modifier) this.first;
                IconToggleButtonColors colors = (IconToggleButtonColors) this.second;
                Shape shape = (Shape) this.third;
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                // first is cast to a Modifier, second to the button colors and third to a Shape,
                // with the boolean placed second.
                IconButtonKt.d(modifier, this.flag, colors, shape, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                AstroOnboardingOnb onb = (AstroOnboardingOnb) this.first;
                Modifier modifier2 = (Modifier) this.second;
                Function0 onContinue = (Function0) this.third;
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The boolean is passed first here, ahead of the onboarding data.
                AstroOnboardingKt.AstroOnboardingPage(this.flag, onb, modifier2, onContinue, composer3, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                String str = (String) this.first;
                String str2 = (String) this.second;
                String str3 = (String) this.third;
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                AstroReportInfoKt.ReportInfoSection(str, str2, str3, this.flag, composer4, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 4: {
                Function0 onIncrementClick = (Function0) this.first;
                Modifier modifier3 = (Modifier) this.second;
                Typography typography = (Typography) this.third;
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).intValue();
                // This callee takes its arguments in a different order: flags first, then
                // typography, composer, modifier, callback and the boolean last.
                SlidingStartButtonKt.SlidingStartButton(RecomposeScopeImplKt.updateChangedFlags(1), typography, composer5, modifier3, onIncrementClick, this.flag);
                return Unit.INSTANCE;
            }
            case 5: {
                Days day = (Days) this.first;
                Function0 onToggle = (Function0) this.second;
                Modifier modifier4 = (Modifier) this.third;
                Composer composer6 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The boolean sits between the day and the toggle callback in this call.
                WorkoutPlannerComponentsKt.DayToggle(day, this.flag, onToggle, modifier4, composer6, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 6: {
                String option = (String) this.first;
                Function0 onClick = (Function0) this.second;
                Modifier modifier5 = (Modifier) this.third;
                Composer composer7 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Uses the fixed flags 3073 rather than 1.
                WorkoutPlannerFeedbackBottomSheetKt.feedbackOption(option, this.flag, onClick, modifier5, composer7, RecomposeScopeImplKt.updateChangedFlags(3073));
                return Unit.INSTANCE;
            }
            case 7: {
                String text = (String) this.first;
                SortingOption selectedOption = (SortingOption) this.second;
                Function0 onClick2 = (Function0) this.third;
                Composer composer8 = (Composer) obj;
                ((Integer) obj2).intValue();
                // The boolean comes before the selected sorting option, so the order of first and
                // second must match that shape.
                NewlyAddedScreenKt.SortOptionChip(text, this.flag, selectedOption, onClick2, composer8, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 8: {
                Typography typography2 = (Typography) this.first;
                LevelUserType userType = (LevelUserType) this.second;
                String message = (String) this.third;
                Composer composer9 = (Composer) obj;
                ((Integer) obj2).intValue();
                // All three slots hold data here: a Typography, a user type and a message string.
                MySubscriptionScreenKt.SubscriptionDetailsSection(typography2, userType, message, this.flag, composer9, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 9: {
                Function0 onSeeFeelingsClick = (Function0) this.first;
                Function0 onDiagnoseClick = (Function0) this.second;
                Function0 onAffirmationClick = (Function0) this.third;
                Composer composer10 = (Composer) obj;
                ((Integer) obj2).intValue();
                // All three slots hold callbacks here, passed in the order first, second, third.
                CheckoutOptionsBottomSheetKt.CheckoutOptions(onSeeFeelingsClick, onDiagnoseClick, onAffirmationClick, this.flag, composer10, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            default: {
                String referralCodeText = (String) this.first;
                Function1 onReferralCodeChange = (Function1) this.second;
                Function0 onApplyClick = (Function0) this.third;
                Composer composer11 = (Composer) obj;
                ((Integer) obj2).intValue();
                // Default branch: the text, a change callback and an apply callback build the
                // referral-code sheet.
                ReferralScreenKt.EnterReferralCodeSheet(referralCodeText, onReferralCodeChange, onApplyClick, this.flag, composer11, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The boolean comes fourth here; the caller supplies variant, and changed is not stored.
     */
    public ScreenStateLambda(Object first, Object second, Object third, boolean flag, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.flag = flag;
    }

    /**
     * Same fields as the previous constructor, but the boolean comes second, so callers must match
     * this order.
     */
    public ScreenStateLambda(Object first, boolean flag, Object second, Object third, int changed, int variant) {
        this.variant = variant;
        this.first = first;
        this.flag = flag;
        this.second = second;
        this.third = third;
    }

    /**
     * Fixes variant 2 and stores the onboarding data, modifier and continue callback in the order
     * case 2 reads them.
     */
    public ScreenStateLambda(boolean flag, AstroOnboardingOnb onb, Modifier modifier, Function0 onContinue, int changed) {
        variant = 2;
        this.flag = flag;
        this.first = onb;
        this.second = modifier;
        this.third = onContinue;
    }
}
