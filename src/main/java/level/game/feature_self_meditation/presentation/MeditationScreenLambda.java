/*
 * Packs many unrelated composable calls behind one two-argument Compose function. Each instance
 * stores three untyped slots, an int and a variant number, and invoke casts the slots back to the
 * types its variant expects before calling the target with the Composer. Constructors fix the
 * variant either directly (0, 4, 5 and 8) or from their last argument, so which slot holds which
 * type depends on the variant chosen at construction. A slot holding the wrong type for its
 * variant throws ClassCastException when invoke casts it.
 */
package level.game.feature_self_meditation.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.event.HomeScreenState;
import level.game.feature_reminder.presentation.ReminderButtonClickAction;
import level.game.feature_support.presentation.IssueSubmittedScreenKt;
import level.game.feature_today.presentation.components.TodayBannerComponentsKt;
import level.game.feature_today.presentation.states.TodayScreenState;
import level.game.level_core.components.LevelComposablesKt;
import level.game.level_core.data.EventHelper;
import level.game.level_core.data.YearEndPages;
import level.game.level_core.domain.GoalResponse;
import level.game.level_core.screens.referral.InviteFriendAction;
import level.game.level_core.screens.referral.ReferralScreenKt;
import level.game.ui.FreePremiumKt;
import level.game.ui.YearEndReflectionScreenKt;
import level.game.utils.old_user_onboarding.OldUserQuestionsKt;

public final class MeditationScreenLambda implements Function2 {
    /**
     * Selects the case in invoke; any value other than 0 to 7 falls through to the
     * OldUserQuestions default.
     */
    public final int variant;
    /**
     * Untyped argument slots whose meaning changes per variant; for example, first is a List for
     * 0, an EventHelper for 1 and a HomeScreenState for the default case.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Used as plain data in variants 0, 4 and 5, where it is passed straight to the target. In 1,
     * 2, 3, 6, 7 and the default it is a change mask that is ORed with 1 before
     * updateChangedFlags.
     */
    public final int value;

    /**
     * Variant 0 stores the value, list, typography and callback for ChooseMusicSection, in that
     * argument order.
     */
    public MeditationScreenLambda(int value, List list, Typography typography, Function1 function1, int i2) {
        this.variant = 0;
        this.value = value;
        this.first = list;
        this.second = typography;
        this.third = function1;
    }

    /**
     * The variant is taken from the last argument and the slots are stored as given, so callers
     * must pass the types that variant's case casts to.
     */
    public MeditationScreenLambda(Object first, Object second, Object third, int value, int variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.third = third;
        this.value = value;
    }

    /**
     * The String goes in first and the Function1 in third, with the other object in second; this
     * matches the layout read by cases 3 and 7, where third is the callback. The variant again
     * comes from the last argument.
     */
    public MeditationScreenLambda(String str, Function1 function1, Object second, int value, int variant) {
        this.variant = variant;
        this.first = str;
        this.third = function1;
        this.second = second;
        this.value = value;
    }

    /**
     * Variant 4 stores the text in first, the invite action in second and the reminder action in
     * third, and value goes to ReferralContent as a plain int.
     */
    public MeditationScreenLambda(String str, int value, InviteFriendAction inviteFriendAction, ReminderButtonClickAction reminderButtonClickAction, int i2) {
        this.variant = 4;
        this.first = str;
        this.value = value;
        this.second = inviteFriendAction;
        this.third = reminderButtonClickAction;
    }

    /**
     * Variant 5 puts the List in first and the first Function0 in second, which is the reverse of
     * this constructor's argument order; case 5 reads them back accordingly.
     */
    public MeditationScreenLambda(Function0 function0, int value, List list, Function0 function02, int i2) {
        this.variant = 5;
        this.second = function0;
        this.value = value;
        this.first = list;
        this.third = function02;
    }

    /**
     * Variant 8 has no case of its own and lands in the default branch, which calls
     * OldUserQuestions; here value acts as a change mask.
     */
    public MeditationScreenLambda(Function1 function1, HomeScreenState homeScreenState, Function0 function0, int value) {
        this.variant = 8;
        this.third = function1;
        this.first = homeScreenState;
        this.second = function0;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                List list = (List) this.first;
                Typography typography = (Typography) this.second;
                Function1 function1 = (Function1) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // 3073 is 2048 + 1024 + 1, meaning bits 11 and 10 are set along with bit 0; this
                // fixed mask is used because value is sent to the target as data.
                int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
                SelfMeditationSelectionScreenKt.ChooseMusicSection(this.value, list, typography, function1, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                EventHelper eventHelper = (EventHelper) this.first;
                NavHostController navController = (NavHostController) this.second;
                Function0 function0 = (Function0) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Here value is the caller's change mask; ORing in 1 sets the force flag, as cases
                // 2, 3, 6, 7 and the default also do.
                IssueSubmittedScreenKt.IssueSubmittedScreen(eventHelper, navController, function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                TodayScreenState todayScreenState = (TodayScreenState) this.first;
                Function2 function2 = (Function2) this.second;
                EventHelper eventHelper = (EventHelper) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                TodayBannerComponentsKt.TodayBannerSection(todayScreenState, function2, eventHelper, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                String text = (String) this.first;
                // The Function1 sits in third and the Function0 in second, so LevelTextField
                // receives text, then third, then second.
                Function1 function1 = (Function1) this.third;
                Function0 function0 = (Function0) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                LevelComposablesKt.LevelTextField(text, function1, function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                String text = (String) this.first;
                InviteFriendAction inviteFriendAction = (InviteFriendAction) this.second;
                ReminderButtonClickAction reminderButtonClickAction = (ReminderButtonClickAction) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(1);
                ReferralScreenKt.ReferralContent(text, this.value, inviteFriendAction, reminderButtonClickAction, composer, changed);
                return Unit.INSTANCE;
            }
            case 5: {
                Function0 function0 = (Function0) this.second;
                List list = (List) this.first;
                Function0 function02 = (Function0) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // 385 is 256 + 128 + 1; like cases 0 and 4, this case passes a fixed mask because
                // value goes to FreePremium as data.
                int changed = RecomposeScopeImplKt.updateChangedFlags(385);
                FreePremiumKt.FreePremium(function0, this.value, list, function02, composer, changed);
                return Unit.INSTANCE;
            }
            case 6: {
                Modifier modifier = (Modifier) this.first;
                YearEndPages yearEndPages = (YearEndPages) this.second;
                Function0 function0 = (Function0) this.third;
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                YearEndReflectionScreenKt.YearEndReflectionPage(modifier, yearEndPages, function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            }
            case 7: {
                String text = (String) this.first;
                Function1 function1 = (Function1) this.third;
                // Second holds the GoalResponse, which is passed last to GoalQuestion, after the
                // text and the callback from third.
                GoalResponse goalResponse = (GoalResponse) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                OldUserQuestionsKt.GoalQuestion(text, function1, goalResponse, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            }
            default: {
                Function1 function1 = (Function1) this.third;
                HomeScreenState homeScreenState = (HomeScreenState) this.first;
                Function0 function0 = (Function0) this.second;
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Reached by variant 8 and by any other value outside 0 to 7, so a bad variant
                // renders OldUserQuestions rather than failing outright, unless the slot casts
                // fail.
                OldUserQuestionsKt.OldUserQuestions(function1, homeScreenState, function0, composer, RecomposeScopeImplKt.updateChangedFlags(this.value | 1));
                return Unit.INSTANCE;
            }
        }
    }
}
