/*
 * Runs one of three screen actions chosen by id. Id 0 launches a coroutine in the given
 * CoroutineScope that works with the PagerState and onAction. Id 1 resets the timer state and then
 * sends ResetAffirmationState through onAction. Other ids reset the timer state and then set a
 * Boolean state to true.
 */
package level.game.feature_affirmation.presentation;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

public final class ScrollResetAction implements Function0{
   public final int id;
   public final Object primary;
   public final Object secondary;
   public final Object target;

   /**
    * Note the argument order: primary comes before id. What primary, secondary and target hold
    * depends on id, as the casts in invoke show.
    */
   public ScrollResetAction(Object primary, int id, Object secondary, Object target) {
      this.id = id;
      this.primary = primary;
      this.secondary = secondary;
      this.target = target;
   }

   @Override
   public final Object invoke() {
      switch (this.id) {
         case 0: {
            CoroutineScope scope = (CoroutineScope) this.primary;
            PagerState pagerState = (PagerState) this.secondary;
            Function1 onAction = (Function1) this.target;
            // The Job returned by launch is not kept, so nothing here can cancel or await the
            // pager work.
            BuildersKt.launch$default(scope, null, null, new AffirmationScollScreenKt$AffirmationScrollScreen$8$3$5$1$1(pagerState, onAction, null), 3, null);
            return Unit.INSTANCE;
         }
         case 1: {
            Function1 onAction = (Function1) this.target;
            // The timer reset runs before the event is sent, so whatever handles
            // ResetAffirmationState sees the states as resetTimerState left them.
            AffirmationScollScreenKt.resetTimerState((MutableLongState) this.primary, (MutableState) this.secondary);
            onAction.invoke(AffirmationEvents.ResetAffirmationState.INSTANCE);
            return Unit.INSTANCE;
         }
         default: {
            MutableLongState timerState = (MutableLongState) this.primary;
            MutableState state = (MutableState) this.secondary;
            MutableState flagState = (MutableState) this.target;
            AffirmationScollScreenKt.resetTimerState(timerState, state);
            flagState.setValue(Boolean.TRUE);
            return Unit.INSTANCE;
         }
      }
   }

   /**
    * Constructor with id fixed at 1; onAction lands in target, which case 1 reads back.
    */
   public ScrollResetAction(Function1 onAction, MutableLongState timerState, MutableState state) {
      this.id = 1;
      this.target = onAction;
      this.primary = timerState;
      this.secondary = state;
   }
}
