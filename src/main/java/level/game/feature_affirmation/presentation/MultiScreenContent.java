/*
 * Replays one of three composables, chosen by id: id 0 is AffirmationMatchSection, id 1 is
 * FestivalCard and id 2 is TrialPriceDetails. Each constructor sets its own id and files its
 * arguments into the four Object slots plus flag, and invoke casts the slots back by the same
 * plan. The plan differs per id, so a value placed in the wrong slot fails with ClassCastException
 * when invoked.
 */
package level.game.feature_affirmation.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_festival.data.FestivalData;
import level.game.feature_festival.presentation.FestivalMainScreenKt;
import level.game.feature_payments.presentation.PaymentScreenKt;

public final class MultiScreenContent implements Function2{
   public final int id;
   /**
    * These are generic slots whose type depends on id. For example, first holds onBackClick for id
    * 0, onClick for id 1 and trialText for id 2.
    */
   public final Object first;
   public final Object second;
   public final Object third;
   public final Object fourth;
   public final boolean flag;

   /**
    * Id 2 stores the four strings in order, first to fourth.
    */
   public MultiScreenContent(String trialText, String finalCycleText, String remainingTrialDaysText, String monthlyPriceText, boolean flag, int index) {
      this.id = 2;
      this.first = trialText;
      this.second = finalCycleText;
      this.third = remainingTrialDaysText;
      this.fourth = monthlyPriceText;
      this.flag = flag;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      switch (this.id) {
         case 0: {
            Function0 onBackClick = (Function0) this.first;
            AffirmationMatchState matchState = (AffirmationMatchState) this.fourth;
            Function0 onFirstClick = (Function0) this.second;
            Function0 onSecondClick = (Function0) this.third;
            Composer composer = (Composer) composerValue;
            ((Integer) changedValue).getClass();
            // Changed flags start from 1 on every replay; the passed-in value is only checked for
            // null.
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            AffirmationScollScreenKt.AffirmationMatchSection(flag, onBackClick, matchState, onFirstClick, onSecondClick, composer, flags);
            return Unit.INSTANCE;
         }
         case 1: {
            FestivalData festival = (FestivalData) this.second;
            String text = (String) this.third;
            Function1 onAction = (Function1) this.fourth;
            Function0 onClick = (Function0) this.first;
            Composer composer = (Composer) composerValue;
            ((Integer) changedValue).getClass();
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            FestivalMainScreenKt.FestivalCard(festival, flag, text, onAction, onClick, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            String trialText = (String) this.first;
            String finalCycleText = (String) this.second;
            String remainingTrialDaysText = (String) this.third;
            String monthlyPriceText = (String) this.fourth;
            Composer composer = (Composer) composerValue;
            ((Integer) changedValue).getClass();
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            PaymentScreenKt.TrialPriceDetails(trialText, finalCycleText, remainingTrialDaysText, monthlyPriceText, flag, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Id 1 puts the FestivalData in second and the onClick callback in first, matching the casts in
    * the id 1 case.
    */
   public MultiScreenContent(FestivalData festival, boolean flag, String text, Function1 onAction, Function0 onClick, int index) {
      this.id = 1;
      this.second = festival;
      this.flag = flag;
      this.third = text;
      this.fourth = onAction;
      this.first = onClick;
   }

   /**
    * Id 0 keeps matchState in fourth and the two click callbacks in second and third.
    */
   public MultiScreenContent(boolean flag, Function0 onBackClick, AffirmationMatchState matchState, Function0 onFirstClick, Function0 onSecondClick, int index) {
      this.id = 0;
      this.flag = flag;
      this.first = onBackClick;
      this.fourth = matchState;
      this.second = onFirstClick;
      this.third = onSecondClick;
   }
}
