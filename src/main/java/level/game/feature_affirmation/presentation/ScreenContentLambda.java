/*
 * Replays one of four composables selected by id: 0 is AffirmationCategorySelection, 1 is
 * WorkoutPlannerWeightContent, 2 is SubscriptionCancelReasonContent, and any other id falls to
 * ProfileDetailContent. Values are stored untyped in shared slots and cast back in invoke, and
 * every case forwards the stored changed flags with the low bit set. Two constructors fix id at 1
 * or 2; the general one takes id as its last argument.
 */
package level.game.feature_affirmation.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_body.data.WeightHistory;
import level.game.feature_body.presentation.screens.WorkoutPlannerWeightScreenKt;
import level.game.feature_my_subscription.presentation.SubscriptionCancelReasonScreenKt;
import level.game.feature_profile.presentation.ProfileDetailScreenKt;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.User;

// Shared composable lambda; id selects which screen content is rendered.
public final class ScreenContentLambda implements Function2{
   public final int id;
   /**
    * Slot meanings change with id. extra is the second ArrayList for id 0, a Typography for id 1
    * and for ids 3 upward, and onReason for id 2. trailing is onSelect, the Modifier,
    * updateSubscriptionTime or the first Function1, in the same order.
    */
   public final Object primary;
   public final Object second;
   public final Object third;
   public final Function firstAction;
   public final Function secondAction;
   public final Function thirdAction;
   public final Object extra;
   public final Object trailing;
   /**
    * These are the original changed flags; each case passes updateChangedFlags(changed | 1), so
    * changed = 4 becomes 5 before adjustment.
    */
   public final int changed;

   /**
    * Sets id 1 and files the weight screen's arguments into the slots that the id 1 case reads
    * back.
    */
   public ScreenContentLambda(EventHelper eventHelper, String text, WeightHistory weightHistory, Function0 onContinue, Function0 onSkip, Function0 onOpenProfile, Typography categoryTextStyle, Modifier modifier, int changed) {
      this.id = 1;
      this.primary = eventHelper;
      this.second = text;
      this.third = weightHistory;
      this.firstAction = onContinue;
      this.secondAction = onSkip;
      this.thirdAction = onOpenProfile;
      this.extra = categoryTextStyle;
      this.trailing = modifier;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      switch (id) {
         case 0: {
            EventHelper eventHelper = (EventHelper) primary;
            List selected = (List) second;
            // Both option lists are cast to ArrayList, so with id 0 the general constructor must
            // receive ArrayList instances for secondList and extra, not just any List.
            ArrayList firstOptions = (ArrayList) third;
            ArrayList secondOptions = (ArrayList) extra;
            Function1 onSelect = (Function1) trailing;
            Function0 onFirst = (Function0) firstAction;
            Function0 onSecond = (Function0) secondAction;
            Function0 onThird = (Function0) thirdAction;
            Composer composer = (Composer) composerValue;
            ((Integer) changedValue).getClass();
            // As in every case, the incoming changed value is only null-checked; the stored
            // changed field supplies the flags.
            AffirmationCategorySelectionKt.AffirmationCategorySelection(eventHelper, selected, firstOptions, secondOptions, onSelect, onFirst, onSecond, onThird, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 1: {
            EventHelper eventHelper = (EventHelper) primary;
            String text = (String) second;
            WeightHistory weightHistory = (WeightHistory) third;
            Function0 onContinue = (Function0) firstAction;
            Function0 onSkip = (Function0) secondAction;
            Function0 onOpenProfile = (Function0) thirdAction;
            Typography categoryTextStyle = (Typography) extra;
            Modifier modifier = (Modifier) trailing;
            Composer composer = (Composer) composerValue;
            ((Integer) changedValue).getClass();
            WorkoutPlannerWeightScreenKt.WorkoutPlannerWeightContent(eventHelper, text, weightHistory, onContinue, onSkip, onOpenProfile, categoryTextStyle, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         case 2: {
            User user = (User) primary;
            String activeSubscriptionId = (String) second;
            String activeSubscriptionStatus = (String) third;
            // In this case both trailing and extra carry Function1 callbacks, matching how the id
            // 2 constructor fills them.
            Function1 updateSubscriptionTime = (Function1) trailing;
            Function1 onReason = (Function1) extra;
            Function0 onSuccess = (Function0) firstAction;
            Function0 onError = (Function0) secondAction;
            Function0 onDismiss = (Function0) thirdAction;
            Composer composer = (Composer) composerValue;
            ((Integer) changedValue).getClass();
            SubscriptionCancelReasonScreenKt.SubscriptionCancelReasonContent(user, activeSubscriptionId, activeSubscriptionStatus, updateSubscriptionTime, onReason, onSuccess, onError, onDismiss, composer,
                  RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
         default: {
            // Reached for id 3 or any other value outside 0 to 2. Every Function slot must then
            // hold a Function1, since all four callbacks are cast to Function1.
            EventHelper eventHelper = (EventHelper) primary;
            List firstItems = (List) second;
            List secondItems = (List) third;
            Typography typography = (Typography) extra;
            Function1 onFirst = (Function1) trailing;
            Function1 onSecond = (Function1) firstAction;
            Function1 onThird = (Function1) secondAction;
            Function1 onFourth = (Function1) thirdAction;
            Composer composer = (Composer) composerValue;
            ((Integer) changedValue).getClass();
            ProfileDetailScreenKt.ProfileDetailContent(eventHelper, firstItems, secondItems, typography, onFirst, onSecond, onThird, onFourth, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * General constructor; its id decides the case in invoke. With id 1, the List in second would
    * meet a String cast and fail with ClassCastException, and with id 2 the EventHelper would meet
    * a User cast. Only id 0, or ids from 3 upward, match its slot layout.
    */
   public ScreenContentLambda(EventHelper eventHelper, List firstList, List secondList, Object extra, Function1 onSelect, Function firstAction, Function secondAction, Function thirdAction, int changed, int id) {
      this.id = id;
      this.primary = eventHelper;
      this.second = firstList;
      this.third = secondList;
      this.extra = extra;
      this.trailing = onSelect;
      this.firstAction = firstAction;
      this.secondAction = secondAction;
      this.thirdAction = thirdAction;
      this.changed = changed;
   }

   /**
    * Sets id 2; the user, subscription id and status go to primary, second and third.
    */
   public ScreenContentLambda(User user, String activeSubscriptionId, String activeSubscriptionStatus, Function1 updateSubscriptionTime, Function1 onReason, Function0 onSuccess, Function0 onError, Function0 onDismiss, int changed) {
      this.id = 2;
      this.primary = user;
      this.second = activeSubscriptionId;
      this.third = activeSubscriptionStatus;
      this.trailing = updateSubscriptionTime;
      this.extra = onReason;
      this.firstAction = onSuccess;
      this.secondAction = onError;
      this.thirdAction = onDismiss;
      this.changed = changed;
   }

}
