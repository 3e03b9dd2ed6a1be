/*
 * Stores up to seven arguments in untyped slots and, when invoked with a Composer, passes them to
 * one of eleven composables chosen by classId. Each typed constructor fixes its classId and fills
 * the slots in the order its target expects. The constructor that takes classId as a parameter is
 * the only route to branches 2, 6 and 9, which have no typed constructor. invoke casts each slot
 * back to the type its branch needs, so a slot filled for a different branch can make a cast throw
 * ClassCastException. The second argument of invoke is read and ignored.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;

import level.game.feature_astro.domain.Report;
import level.game.feature_astro.events.AstroState;
import level.game.feature_astro.presentation.AstroBirthdayKt;
import level.game.feature_astro.presentation.AstroReportInfoKt;
import level.game.feature_body.data.UserDetails;
import level.game.feature_body.data.WeightType;
import level.game.feature_body.presentation.screens.WorkoutPlannerFeedbackBottomSheetKt;
import level.game.feature_body.presentation.screens.WorkoutPlannerProfileScreenKt;
import level.game.feature_festival.data.FestivalDataResponse;
import level.game.feature_festival.events.FestivalState;
import level.game.feature_festival.presentation.FestivalMainScreenKt;
import level.game.feature_free_trial.presentation.components.FreeTrialTimelineKt;
import level.game.feature_free_trial.presentation.states.FreeTrialState;
import level.game.feature_support.presentation.SupportMainScreenKt;
import level.game.feature_support.presentation.YourReportedIssuesScreenKt;
import level.game.feature_today.presentation.states.TodayScreenState;
import level.game.level_core.components.PaginatedSeeAllScreenKt;
import level.game.level_core.components.PaginatedSeeAllState;
import level.game.level_core.data.EventHelper;

public final class ScreenContentLambda5 implements Function2 {
    /**
     * Selects the branch in invoke; the value 10, and any other value without a case, falls to the
     * PaginatedSeeAllUI default.
     */
    public final int classId;
    /**
     * The seven slots have no fixed meaning; each constructor and its invoke branch agree on which
     * type sits in which slot. For example, fourth is a Function1 in every branch except 1 and 5.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    /**
     * Usually the caller's changed mask, but branches 0 and 5 pass it to their targets as an
     * ordinary argument and use a constant mask instead.
     */
    public final int $$changed;

    /**
     * Sets classId 1: first is a composable lambda, which invoke calls with the other six slots as
     * its arguments.
     */
    public ScreenContentLambda5(ComposableLambdaImpl first, Object second, Object third, Object fourth, Object fifth, Object sixth, Object seventh, int changed) {
        this.classId = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.$$changed = changed;
    }

    /**
     * Takes classId directly. fourth is typed Function1 here, which matches the Function1 that
     * branches 2, 6 and 9 read from that slot.
     */
    public ScreenContentLambda5(Object first, Object second, Function1 fourth, Object third, Object fifth, Object sixth, Object seventh, int changed, int classId) {
        this.classId = classId;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.seventh = seventh;
        this.$$changed = changed;
    }

    /**
     * Sets classId 5 for feedbackBottomSheet; changed here is the sheet's second argument, not a
     * mask.
     */
    public ScreenContentLambda5(List first, int changed, Integer fourth, Integer fifth, Function2 sixth, Function0 second, Function0 third, Function0 seventh, int unused) {
        this.classId = 5;
        this.first = first;
        this.$$changed = changed;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.second = second;
        this.third = third;
        this.seventh = seventh;
    }

    /**
     * Sets classId 4 for AstroReportInfo; the slot order mirrors that call, with the report in
     * first and the state in third.
     */
    public ScreenContentLambda5(Report first, AstroState third, EventHelper sixth, Function1 fourth, Function1 fifth, Function0 second, Function1 seventh, int changed) {
        this.classId = 4;
        this.first = first;
        this.third = third;
        this.sixth = sixth;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
        this.seventh = seventh;
        this.$$changed = changed;
    }

    /**
     * Sets classId 0 for TodayScreenContent; as in branch 5, changed is forwarded as the target's
     * second argument.
     */
    public ScreenContentLambda5(TodayScreenState first, int changed, Function0 second, Function1 fourth, Function2 sixth, Function1 fifth, Function0 third, Function4 seventh, int unused) {
        this.classId = 0;
        this.first = first;
        this.$$changed = changed;
        this.second = second;
        this.fourth = fourth;
        this.sixth = sixth;
        this.fifth = fifth;
        this.third = third;
        this.seventh = seventh;
    }

    /**
     * Sets classId 10, which no case label names, so it reaches PaginatedSeeAllUI through the
     * default branch.
     */
    public ScreenContentLambda5(EventHelper first, String fifth, PaginatedSeeAllState sixth, Function1 fourth, Function3 seventh, Function0 second, Function0 third, int changed) {
        this.classId = 10;
        this.first = first;
        this.fifth = fifth;
        this.sixth = sixth;
        this.fourth = fourth;
        this.seventh = seventh;
        this.second = second;
        this.third = third;
        this.$$changed = changed;
    }

    /**
     * Sets classId 8 for SupportMainUI, with the two lists in sixth and seventh.
     */
    public ScreenContentLambda5(EventHelper first, Function0 second, Function0 third, List sixth, List seventh, Function1 fourth, Function1 fifth, int changed) {
        this.classId = 8;
        this.first = first;
        this.second = second;
        this.third = third;
        this.sixth = sixth;
        this.seventh = seventh;
        this.fourth = fourth;
        this.fifth = fifth;
        this.$$changed = changed;
    }

    /**
     * Sets classId 3 for AstroBirthdayScreen, with the state in fifth and the String in sixth.
     */
    public ScreenContentLambda5(EventHelper first, Function1 fourth, AstroState fifth, Function0 second, Function0 third, String sixth, Function0 seventh, int changed) {
        this.classId = 3;
        this.first = first;
        this.fourth = fourth;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.sixth = sixth;
        this.seventh = seventh;
        this.$$changed = changed;
    }

    /**
     * Sets classId 7 for FestivalMainScreen, with the response in sixth and the Function3 in
     * seventh.
     */
    public ScreenContentLambda5(EventHelper first, FestivalState third, Function1 fourth, Function0 second, FestivalDataResponse sixth, Function3 seventh, Function1 fifth, int changed) {
        this.classId = 7;
        this.first = first;
        this.third = third;
        this.fourth = fourth;
        this.second = second;
        this.sixth = sixth;
        this.seventh = seventh;
        this.fifth = fifth;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // The mask is built from the constant 9 because $$changed has already gone in as
                // the second argument.
                int changed = RecomposeScopeImplKt.updateChangedFlags(9);
                TodayScreenKt.TodayScreenContent((TodayScreenState) this.first, this.$$changed, (Function0) this.second, (Function1) this.fourth, (Function2) this.sixth, (Function1) this.fifth, (Function0) this.third, (Function4) this.seventh, composer, changed);
                return Unit.INSTANCE;
            case 1:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // Unlike the other branches, bit 0 is ORed in after updateChangedFlags rather than
                // before. For a stored mask of 4 the lambda receives updateChangedFlags(4) | 1,
                // which always has bit 0 set.
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed) | 1;
                ((ComposableLambdaImpl) this.first).invoke(this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, composer2, changed2);
                return Unit.INSTANCE;
            case 2:
                Composer composer3 = (Composer) obj;
                ((Number) obj2).intValue();
                // Built only through the classId constructor; FreeTrialState comes from first, the
                // EventHelper from fifth and the String from seventh.
                FreeTrialTimelineKt.FreeTrialScreen((FreeTrialState) this.first, (Function0) this.second, (Function1) this.fourth, (Function0) this.third, (EventHelper) this.fifth, (Function0) this.sixth, (String) this.seventh, composer3, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 3:
                Composer composer4 = (Composer) obj;
                ((Number) obj2).intValue();
                int changed3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                AstroBirthdayKt.AstroBirthdayScreen((EventHelper) this.first, (Function1) this.fourth, (AstroState) this.fifth, (Function0) this.second, (Function0) this.third, (String) this.sixth, (Function0) this.seventh, composer4, changed3);
                return Unit.INSTANCE;
            case 4:
                Composer composer5 = (Composer) obj;
                ((Number) obj2).intValue();
                AstroReportInfoKt.AstroReportInfo((Report) this.first, (AstroState) this.third, (EventHelper) this.sixth, (Function1) this.fourth, (Function1) this.fifth, (Function0) this.second, (Function1) this.seventh, composer5, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 5:
                Composer composer6 = (Composer) obj;
                ((Number) obj2).intValue();
                // As in branch 0, the mask is a constant because $$changed is the sheet's second
                // argument.
                int changed4 = RecomposeScopeImplKt.updateChangedFlags(1);
                WorkoutPlannerFeedbackBottomSheetKt.feedbackBottomSheet((List) this.first, this.$$changed, (Integer) this.fourth, (Integer) this.fifth, (Function2) this.sixth, (Function0) this.second, (Function0) this.third, (Function0) this.seventh, composer6, changed4);
                return Unit.INSTANCE;
            case 6:
                Composer composer7 = (Composer) obj;
                ((Number) obj2).intValue();
                // Also reachable only through the classId constructor; the slots hold UserDetails,
                // WeightType, Typography, Integer, List and Modifier, as the casts here require.
                WorkoutPlannerProfileScreenKt.GoalsSection((UserDetails) this.first, (WeightType) this.second, (Function1) this.fourth, (Typography) this.third, (Integer) this.fifth, (List) this.sixth, (Modifier) this.seventh, composer7, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 7:
                Composer composer8 = (Composer) obj;
                ((Number) obj2).intValue();
                FestivalMainScreenKt.FestivalMainScreen((EventHelper) this.first, (FestivalState) this.third, (Function1) this.fourth, (Function0) this.second, (FestivalDataResponse) this.sixth, (Function3) this.seventh, (Function1) this.fifth, composer8, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 8:
                Composer composer9 = (Composer) obj;
                ((Number) obj2).intValue();
                SupportMainScreenKt.SupportMainUI((EventHelper) this.first, (Function0) this.second, (Function0) this.third, (List) this.sixth, (List) this.seventh, (Function1) this.fourth, (Function1) this.fifth, composer9, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            case 9:
                Composer composer10 = (Composer) obj;
                ((Number) obj2).intValue();
                // third holds a List here, while in branches 0, 2, 3 and 8 it holds a Function0,
                // so the same slot carries unrelated types across branches.
                YourReportedIssuesScreenKt.yourReportedIssuesScreen((EventHelper) this.first, (Function0) this.second, (Function1) this.fourth, (List) this.third, (Function1) this.fifth, (String) this.sixth, (List) this.seventh, composer10, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer11 = (Composer) obj;
                ((Number) obj2).intValue();
                // Catches classId 10 and any value without a case; this screen's String sits in
                // fifth and its paging state in sixth.
                int changed5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PaginatedSeeAllScreenKt.PaginatedSeeAllUI((EventHelper) this.first, (String) this.fifth, (PaginatedSeeAllState) this.sixth, (Function1) this.fourth, (Function3) this.seventh, (Function0) this.second, (Function0) this.third, composer11, changed5);
                return Unit.INSTANCE;
        }
    }
}
