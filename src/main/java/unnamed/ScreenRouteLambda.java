/*
 * Packs up to six captured arguments and an int into one Function2 that, when called with a
 * Composer, invokes one of nineteen functions chosen by switching_field. Each constructor stores
 * its arguments in the generic Object slots first to sixth, and either fixes switching_field or
 * takes it from the caller. invoke() then casts the slots back to the types the chosen function
 * expects. A slot's role therefore changes from case to case, and a constructor and selector that
 * disagree are not caught when the object is built. They surface as a ClassCastException only when
 * invoke() casts a non-null slot. Cases 0 to 17 are explicit, and every other value lands on
 * SeeAllScreen.
 */
package unnamed;

import android.content.Context;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import java.util.List;
import java.util.Map;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.event.HomeScreenState;
import level.game.feature_astro.events.AstroState;
import level.game.feature_astro.presentation.AstroEditProfileKt;
import level.game.feature_astro.presentation.EditType;
import level.game.feature_body.presentation.screens.WorkoutPlannerAllSetupDoneScreenKt;
import level.game.feature_diary.events.DiaryState;
import level.game.feature_diary.presentation.DiaryCommonHistoryScreenKt;
import level.game.feature_diary.presentation.DiaryMainScreenKt;
import level.game.feature_downloads.presentation.DownloadsScreenKt;
import level.game.feature_downloads.presentation.DownloadsScreenState;
import level.game.feature_mind.presentation.screens.NewlyAddedScreenKt;
import level.game.feature_mind.presentation.states.FilterState;
import level.game.feature_onboarding.presentation.OnbDfadScreenKt;
import level.game.feature_onboarding.presentation.OnboardingUserDetailsScreenKt;
import level.game.feature_performance.events.PerformanceState;
import level.game.feature_performance.presentation.PerformanceScreenKt;
import level.game.feature_profile.events.ProfileState;
import level.game.feature_profile.presentation.StreakAndLeagueKt;
import level.game.feature_reminder.presentation.RemindersListScreenKt;
import level.game.feature_reminder.presentation.SetReminderScreenState;
import level.game.feature_today.presentation.states.TodayScreenState;
import level.game.level_core.components.AppearanceSheetKt;
import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.components.PlaylistsSelectorKt;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.Goal;
import level.game.ui.HomeViewModel;
import level.game.ui.bottom_sheet.MainBottomBannerKt;
import level.game.utils.see_all.SeeAllScreenKt;
import level.game.utils.see_all.SeeAllState;

public final class ScreenRouteLambda implements Function2 {
    /**
     * These are the caller's changed bits. Most cases OR in 1 and pass the result through
     * updateChangedFlags, but cases 0, 1 and 16 pass the value as an ordinary argument instead.
     */
    public final int changed;
    /**
     * The six slots have no fixed meaning, because each case reads them in its own order and casts
     * them: for example, case 2 reads first as EditType, while case 17 reads it as
     * TodayScreenState.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    // Selects which composable invoke() renders
    public final int switching_field;

    /**
     * Fixes switching_field at 1, and the arguments keep their declared positions, so invoke()
     * hands changed and then first to sixth straight to ScaffoldKt.b.
     */
    public ScreenRouteLambda(int changed, Function2 first, ComposableLambdaImpl second, Function2 third, Function2 fourth, WindowInsets fifth, Function2 sixth, int unusedFlags) {
        this.switching_field = 1;
        this.changed = changed;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
    }

    /**
     * The caller picks the selector. This layout fits cases 2, 9 and 10, which all read fourth as
     * a String and fifth as a Function0. The parameters arrive as fourth, sixth, fifth, which is
     * not the field order.
     */
    public ScreenRouteLambda(Object first, Object second, Object third, String fourth, Object sixth, Function0 fifth, int changed, int switchingField) {
        this.switching_field = switchingField;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * The caller picks the selector. Case 15 matches this layout, reading fifth, sixth and fourth
     * as Function0 and third as a Function2. Case 9 also fits, since it reads third as a Function1
     * and fourth as a String.
     */
    public ScreenRouteLambda(Object first, Object second, Function0 fifth, Function0 sixth, Function third, Object fourth, int changed, int switchingField) {
        this.switching_field = switchingField;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
        this.third = third;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Fixes switching_field at 14 for AppearanceSheet, which receives the two Strings from first
     * and fourth ahead of the Typography held in second.
     */
    public ScreenRouteLambda(String first, String fourth, Typography second, Function1 third, Function0 fifth, Function0 sixth, int changed) {
        this.switching_field = 14;
        this.first = first;
        this.fourth = fourth;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.changed = changed;
    }

    /**
     * Fixes switching_field at 3, and invoke() passes the two Strings in the order first then
     * third, as given here, to WorkoutPlannerAllSetupDoneScreen.
     */
    public ScreenRouteLambda(String first, String third, Function0 fifth, EventHelper fourth, Typography second, Modifier sixth, int changed) {
        this.switching_field = 3;
        this.first = first;
        this.third = third;
        this.fifth = fifth;
        this.fourth = fourth;
        this.second = second;
        this.sixth = sixth;
        this.changed = changed;
    }

    /**
     * Fixes switching_field at 16. PlaylistsSelector takes changed as a plain argument and gets a
     * separate updateChangedFlags(1).
     */
    public ScreenRouteLambda(List first, List second, Function1 third, Function0 fifth, Function0 sixth, Function0 fourth, int changed, int unusedFlags) {
        this.switching_field = 16;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fifth = fifth;
        this.sixth = sixth;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * The caller picks 11 or 12. Both cases read two Lists, two Function1 and a Typography from
     * the same slots. They differ only in casting fifth to PerformanceState (11) or ProfileState
     * (12).
     */
    public ScreenRouteLambda(List first, Function1 third, Typography second, Object fifth, List sixth, Function1 fourth, int changed, int switchingField) {
        this.switching_field = switchingField;
        this.first = first;
        this.third = third;
        this.second = second;
        this.fifth = fifth;
        this.sixth = sixth;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Fixes switching_field at 4. The Function1 stored in third becomes the first argument of
     * DiaryCommonHistoryScreen, and the DiaryState is read from second.
     */
    public ScreenRouteLambda(Function1 third, EventHelper first, Function0 fifth, DiaryState second, Function1 fourth, Function2 sixth, int changed) {
        this.switching_field = 4;
        this.third = third;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.fourth = fourth;
        this.sixth = sixth;
        this.changed = changed;
    }

    /**
     * Fixes switching_field at 17. The TodayScreenState stored in first is the last value
     * MainBottomBanner receives before the composer.
     */
    public ScreenRouteLambda(HomeScreenState second, NavHostController third, EventHelper fourth, Context fifth, HomeViewModel sixth, TodayScreenState first, int changed) {
        this.switching_field = 17;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.first = first;
        this.changed = changed;
    }

    /**
     * Fixes switching_field at 13. RemindersListScreen receives first, then fifth, third, sixth,
     * second and fourth, so the three Function0 values are split around the Function1.
     */
    public ScreenRouteLambda(SetReminderScreenState first, Function0 fifth, Function1 third, Function0 sixth, Function0 second, EventHelper fourth, int changed) {
        this.switching_field = 13;
        this.first = first;
        this.fifth = fifth;
        this.third = third;
        this.sixth = sixth;
        this.second = second;
        this.fourth = fourth;
        this.changed = changed;
    }

    /**
     * Fixes switching_field at 0. Here changed is an ordinary int passed to TodayScreenContent
     * between fifth and sixth, and the flags come from updateChangedFlags(9) instead.
     */
    public ScreenRouteLambda(TodayScreenState first, Typography second, Function1 third, Function1 fourth, Function0 fifth, int changed, Function0 sixth, int unusedFlags) {
        this.switching_field = 0;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.changed = changed;
        this.sixth = sixth;
    }

    /**
     * Fixes switching_field at 8 for NewlyAddedScreen. This constructor and the next both hold an
     * EventHelper in first and a String in second, and differ in the state type kept in fourth.
     */
    public ScreenRouteLambda(EventHelper first, String second, FilterState fourth, Function2 sixth, Function1 third, Function0 fifth, int changed) {
        this.switching_field = 8;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.sixth = sixth;
        this.third = third;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Fixes switching_field at 18. No case matches that value, so invoke() falls through to the
     * default branch and draws SeeAllScreen.
     */
    public ScreenRouteLambda(EventHelper first, String second, SeeAllState fourth, Function1 third, Function3 sixth, Function0 fifth, int changed) {
        this.switching_field = 18;
        this.first = first;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.sixth = sixth;
        this.fifth = fifth;
        this.changed = changed;
    }

    /**
     * Fixes switching_field at 6. Here the DiaryState goes into fourth, whereas the case 4 and
     * case 5 constructors store it in second and fifth.
     */
    public ScreenRouteLambda(EventHelper first, Function0 fifth, Function2 second, DiaryState fourth, Function1 third, Function2 sixth, int changed) {
        this.switching_field = 6;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.fourth = fourth;
        this.third = third;
        this.sixth = sixth;
        this.changed = changed;
    }

    /**
     * Fixes switching_field at 5 for DiaryCommonHistoryContent, which casts fifth back to
     * DiaryState.
     */
    public ScreenRouteLambda(EventHelper first, DiaryState fifth, Typography second, Function1 third, Function1 fourth, Function2 sixth, int changed) {
        this.switching_field = 5;
        this.first = first;
        this.fifth = fifth;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.changed = changed;
    }

    /**
     * Fixes switching_field at 7. The List kept in sixth is the last argument DownloadsScreen gets
     * before the composer.
     */
    public ScreenRouteLambda(EventHelper first, DownloadsScreenState second, Function0 fifth, Function1 third, Function1 fourth, List sixth, int changed) {
        this.switching_field = 7;
        this.first = first;
        this.second = second;
        this.fifth = fifth;
        this.third = third;
        this.fourth = fourth;
        this.sixth = sixth;
        this.changed = changed;
    }

    /**
     * Each branch takes the Composer from the first argument and checks that the second is a
     * non-null Integer, without using its value. It then calls exactly one function and returns
     * Unit.INSTANCE.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.switching_field) {
            // Passes changed by position and builds the flags with updateChangedFlags(9), so the
            // stored changed value is not ORed in here.
            case 0: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                TodayScreenKt.TodayScreenContent((TodayScreenState) this.first, (Typography) this.second, (Function1) this.third, (Function1) this.fourth, (Function0) this.fifth, this.changed, (Function0) this.sixth, composer, RecomposeScopeImplKt.updateChangedFlags(9));
                return Unit.INSTANCE;
            }
            // changed goes in as the first argument of ScaffoldKt.b, and updateChangedFlags(1)
            // follows the composer.
            case 1: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                ScaffoldKt.b(this.changed, (Function2) this.first, (ComposableLambdaImpl) this.second, (Function2) this.third, (Function2) this.fourth, (WindowInsets) this.fifth, (Function2) this.sixth, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            // From this case on, changed is ORed with 1 before updateChangedFlags. For example, a
            // stored 6 becomes 6 | 1 = 7, and a stored 7 stays 7.
            case 2: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                AstroEditProfileKt.AstroEditProfile((EditType) this.first, (AstroState) this.second, (EventHelper) this.third, (String) this.fourth, (Function3) this.sixth, (Function0) this.fifth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                WorkoutPlannerAllSetupDoneScreenKt.WorkoutPlannerAllSetupDoneScreen((String) this.first, (String) this.third, (Function0) this.fifth, (EventHelper) this.fourth, (Typography) this.second, (Modifier) this.sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                DiaryCommonHistoryScreenKt.DiaryCommonHistoryScreen((Function1) this.third, (EventHelper) this.first, (Function0) this.fifth, (DiaryState) this.second, (Function1) this.fourth, (Function2) this.sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                DiaryCommonHistoryScreenKt.DiaryCommonHistoryContent((EventHelper) this.first, (DiaryState) this.fifth, (Typography) this.second, (Function1) this.third, (Function1) this.fourth, (Function2) this.sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                DiaryMainScreenKt.DiaryMainScreen((EventHelper) this.first, (Function0) this.fifth, (Function2) this.second, (DiaryState) this.fourth, (Function1) this.third, (Function2) this.sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                DownloadsScreenKt.DownloadsScreen((EventHelper) this.first, (DownloadsScreenState) this.second, (Function0) this.fifth, (Function1) this.third, (Function1) this.fourth, (List) this.sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                NewlyAddedScreenKt.NewlyAddedScreen((EventHelper) this.first, (String) this.second, (FilterState) this.fourth, (Function2) this.sixth, (Function1) this.third, (Function0) this.fifth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                OnbDfadScreenKt.OnbDfadScreen((String) this.first, (EventHelper) this.second, (Function0) this.fifth, (Function0) this.sixth, (Function1) this.third, (String) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                OnboardingUserDetailsScreenKt.OnboardingUserDetailsScreen((EventHelper) this.first, (Typography) this.second, (Function1) this.third, (String) this.fourth, (Goal) this.sixth, (Function0) this.fifth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Casting fifth to PerformanceState means a slot filled for case 12 with a
            // ProfileState fails here.
            case 11: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                PerformanceScreenKt.PerformanceStatsSection((List) this.first, (Function1) this.third, (Typography) this.second, (PerformanceState) this.fifth, (List) this.sixth, (Function1) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 12: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                StreakAndLeagueKt.StreakAndLeague((List) this.first, (Function1) this.third, (Typography) this.second, (ProfileState) this.fifth, (List) this.sixth, (Function1) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 13: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                RemindersListScreenKt.RemindersListScreen((SetReminderScreenState) this.first, (Function0) this.fifth, (Function1) this.third, (Function0) this.sixth, (Function0) this.second, (EventHelper) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 14: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                AppearanceSheetKt.AppearanceSheet((String) this.first, (String) this.fourth, (Typography) this.second, (Function1) this.third, (Function0) this.fifth, (Function0) this.sixth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            case 15: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                LevelComposablesKt.GroupedItemsList((Map) this.first, (List) this.second, (Function0) this.fifth, (Function0) this.sixth, (Function2) this.third, (Function0) this.fourth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Unlike its neighbours, this case passes changed as an argument, and its flags come
            // from updateChangedFlags(1) without the stored bits.
            case 16: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                PlaylistsSelectorKt.PlaylistsSelector((List) this.first, (List) this.second, (Function1) this.third, (Function0) this.fifth, (Function0) this.sixth, (Function0) this.fourth, this.changed, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 17: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                MainBottomBannerKt.MainBottomBanner((HomeScreenState) this.second, (NavHostController) this.third, (EventHelper) this.fourth, (Context) this.fifth, (HomeViewModel) this.sixth, (TodayScreenState) this.first, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
            // Reached for the 18 set by its dedicated constructor and for any other value outside
            // 0 to 17, including negatives, so a wrong selector silently draws SeeAllScreen when
            // the slot types happen to fit.
            default: {
                Composer composer = (Composer) p1;
                ((Integer) p2).intValue();
                SeeAllScreenKt.SeeAllScreen((EventHelper) this.first, (String) this.second, (SeeAllState) this.fourth, (Function1) this.third, (Function3) this.sixth, (Function0) this.fifth, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
