/*
 * Holds the arguments of one of five composable calls and replays the chosen one when Compose
 * invokes it: the Today state section, the workout-planner completion content, an onboarding
 * user-details step, a bottom sheet, and a payment web view. Each constructor writes variant and
 * spreads its arguments over shared fields, so what a field holds depends on variant. invoke casts
 * the fields back and passes the composer and change masks; a cast that does not match what the
 * constructor stored throws ClassCastException only there.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_body.presentation.screens.WorkoutPlannerCompletionScreenKt;
import level.game.feature_onboarding.events.OnboardingState;
import level.game.feature_onboarding.presentation.OnboardingUserDetailsScreenKt;
import level.game.feature_today.presentation.states.TodayScreenState;
import level.game.level_core.components.LevelSheetDialogKt;
import level.game.level_core.data.EventHelper;
import level.game.level_core.screens.StripePaymentWebViewKt;

public final class ScreenDispatcher implements Function2 {
    /**
     * Fixed per constructor: 0 Today section, 1 workout completion, 2 onboarding step, 3 bottom
     * sheet, 4 web view; the constructors are not declared in this numeric order.
     */
    public final int variant;
    /**
     * For variants 0 to 2 a plain int argument of the target; for 3 and 4 it is the change mask
     * that goes through updateChangedFlags.
     */
    public final int value;
    public final Function0 onActionRequired;
    public final Function0 onActionCompleted;
    /**
     * events holds a TodayScreenState (0), a Function0 (1), an OnboardingState (2) or a String (3,
     * 4).
     */
    public final Object events;
    /**
     * message holds a Function1 in variants 0, 2 and 4 and a String in 1 and 3.
     */
    public final Object message;
    /**
     * state holds the EventHelper in variants 0 to 2 and the title or url String in 3 and 4.
     */
    public final Object state;
    /**
     * appearance holds a Typography in 0 to 2, a Modifier in 3 and a String in 4.
     */
    public final Object appearance;
    /**
     * SentTimestamp holds onSelect (0), the Modifier (1), onFinish (2) or the trailing String (3,
     * 4).
     */
    public final Object SentTimestamp;
    /**
     * For variants 0 to 2 the change mask, ORed with 1 before updateChangedFlags; for 3 and 4
     * passed unchanged as the target's last int argument.
     */
    public final int flags;

    /**
     * Variant 1; note that the events argument is a Function0 and goes to the events field, not to
     * the callback fields.
     */
    public ScreenDispatcher(int value, Function0 onActionRequired, Function0 onActionCompleted, Function0 events, String message, EventHelper eventHelper, Typography typography, Modifier modifier, int flags) {
        this.variant = 1;
        this.value = value;
        this.onActionRequired = onActionRequired;
        this.onActionCompleted = onActionCompleted;
        this.events = events;
        this.message = message;
        this.state = eventHelper;
        this.appearance = typography;
        this.SentTimestamp = modifier;
        this.flags = flags;
    }

    public ScreenDispatcher(EventHelper eventHelper, int value, Typography typography, OnboardingState onboardingState, Function1 message, Function0 onActionRequired, Function0 onActionCompleted, Function0 onFinish, int flags) {
        this.variant = 2;
        this.state = eventHelper;
        this.value = value;
        this.appearance = typography;
        this.events = onboardingState;
        this.message = message;
        this.onActionRequired = onActionRequired;
        this.onActionCompleted = onActionCompleted;
        this.SentTimestamp = onFinish;
        this.flags = flags;
    }

    /**
     * Variant 0; value here is the int that TodayStateSection takes after onActionRequired, not a
     * mask.
     */
    public ScreenDispatcher(EventHelper eventHelper, TodayScreenState todayScreenState, Typography typography, Function1 message, Function1 onSelect, Function0 onActionRequired, int value, Function0 onActionCompleted, int flags) {
        this.variant = 0;
        this.state = eventHelper;
        this.events = todayScreenState;
        this.appearance = typography;
        this.message = message;
        this.SentTimestamp = onSelect;
        this.onActionRequired = onActionRequired;
        this.value = value;
        this.onActionCompleted = onActionCompleted;
        this.flags = flags;
    }

    public ScreenDispatcher(String title, String events, Function0 onActionRequired, Function0 onActionCompleted, Modifier modifier, String message, String trailingText, int value, int flags) {
        this.variant = 3;
        this.state = title;
        this.events = events;
        this.onActionRequired = onActionRequired;
        this.onActionCompleted = onActionCompleted;
        this.appearance = modifier;
        this.message = message;
        this.SentTimestamp = trailingText;
        this.value = value;
        this.flags = flags;
    }

    public ScreenDispatcher(String url, String events, Function1 message, Function0 onActionRequired, Function0 onActionCompleted, String text, String trailingText, int value, int flags) {
        this.variant = 4;
        this.state = url;
        this.events = events;
        this.message = message;
        this.onActionRequired = onActionRequired;
        this.onActionCompleted = onActionCompleted;
        this.appearance = text;
        this.SentTimestamp = trailingText;
        this.value = value;
        this.flags = flags;
    }

    /**
     * The boxed Integer from Compose is unboxed in each branch, so a non-Integer throws, but its
     * value is never used; every branch builds its mask from stored fields.
     */
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        switch (this.variant) {
            case 0:
                ((Integer) changedArg).intValue();
                // Example: flags 2 becomes 3 before updateChangedFlags; the same OR is applied in
                // variants 1 and 2.
                TodayScreenKt.TodayStateSection((EventHelper) this.state, (TodayScreenState) this.events, (Typography) this.appearance, (Function1) this.message, (Function1) this.SentTimestamp, this.onActionRequired, this.value, this.onActionCompleted, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 1:
                ((Integer) changedArg).intValue();
                WorkoutPlannerCompletionScreenKt.WorkoutPlannerCompletionContent(this.value, this.onActionRequired, this.onActionCompleted, (Function0) this.events, (String) this.message, (EventHelper) this.state, (Typography) this.appearance, (Modifier) this.SentTimestamp, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 2:
                ((Integer) changedArg).intValue();
                OnboardingUserDetailsScreenKt.StepContent((EventHelper) this.state, this.value, (Typography) this.appearance, (OnboardingState) this.events, (Function1) this.message, this.onActionRequired, this.onActionCompleted, (Function0) this.SentTimestamp, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            case 3:
                ((Integer) changedArg).intValue();
                // Here the roles swap: value supplies the mask after ORing in 1, and flags follows
                // untouched as the final int, matching how the constructor stored them.
                LevelSheetDialogKt.LevelBottomSheet((String) this.state, (String) this.events, this.onActionRequired, this.onActionCompleted, (Modifier) this.appearance, (String) this.message, (String) this.SentTimestamp, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1), this.flags);
                return Unit.INSTANCE;
            // Reached only for variant 4, the last value any constructor assigns.
            default:
                ((Integer) changedArg).intValue();
                // Same mask handling as the bottom sheet: value ORed with 1 goes through
                // updateChangedFlags, and flags passes as is.
                StripePaymentWebViewKt.StripePaymentWebView((String) this.state, (String) this.events, (Function1) this.message, this.onActionRequired, this.onActionCompleted, (String) this.appearance, (String) this.SentTimestamp, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1), this.flags);
                return Unit.INSTANCE;
        }
    }
}
