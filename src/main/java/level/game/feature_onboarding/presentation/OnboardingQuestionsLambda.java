/*
 * Re-runs the SubGoalCard composable with the selected flag, sub-goal, event callback and
 * typography captured at construction. It acts as a Function2 that takes a Composer and an int
 * whose value is read and dropped.
 */
package level.game.feature_onboarding.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.domain.SubGoal;
import level.game.utils.old_user_onboarding.OldUserQuestionsKt;

/**
 * Variant 0 draws the onboarding subGoalItem, every other value questionSubGoalItem (both SubGoalCard), with the
 * same arguments.
 */
public final class OnboardingQuestionsLambda implements Function2 {
    public final int variant;

    public final boolean selected;

    public final SubGoal subGoal;

    public final Function1 onEvent;

    public final Typography typography;

    /**
     * Captured changed mask; each invoke ORs in 1 before updateChangedFlags, so 6 becomes 7.
     */
    public final int changed;

    public OnboardingQuestionsLambda(boolean selected, SubGoal subGoal, Function1 onEvent, Typography typography, int changed, int variant) {
        this.variant = variant;
        this.selected = selected;
        this.subGoal = subGoal;
        this.onEvent = onEvent;
        this.typography = typography;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Both branches make this same SubGoalCard call with identical arguments, so the
                // variant value does not change what is drawn.
                OldUserQuestionsKt.SubGoalCard(this.selected, this.subGoal, this.onEvent, this.typography, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                OldUserQuestionsKt.SubGoalCard(this.selected, this.subGoal, this.onEvent, this.typography, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
