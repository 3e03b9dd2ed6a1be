/*
 * Runs one of two actions, chosen by variant. Each action casts the untyped target and argument to
 * the types it needs, and both return Unit.
 */
package level.game.level_core.screens.referral;

import androidx.compose.foundation.lazy.LazyListState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import level.game.level_core.data.ReferralUser;

public final class ReferralActionLambda implements Function0 {
   // 0: scroll the list in the given scope; otherwise: pass the user's name to the callback.
   public final int variant;
   /**
    * Holds a CoroutineScope for variant 0 and a Function1 otherwise; a mismatched type fails with
    * ClassCastException in invoke.
    */
   public final Object target;
   public final Object argument;

   public ReferralActionLambda(int variant, Object target, Object argument) {
      this.variant = variant;
      this.target = target;
      this.argument = argument;
   }

   @Override
   public final Object invoke() {
      switch (this.variant) {
         case 0: {
            CoroutineScope scope = (CoroutineScope) this.target;
            LazyListState listState = (LazyListState) this.argument;
            // Mask 3 tells launch$default to use its defaults for the first two optional
            // parameters, the context and the start mode; the two nulls fill their slots.
            BuildersKt.launch$default(scope, null, null, new UpiTransactionScreenKt$UpiTransactionScreen$2$2$1$1$1$1$2$1$1(listState, null), 3, null);
            return Unit.INSTANCE;
         }
         default: {
            ((Function1) this.target).invoke(((ReferralUser) this.argument).getName());
            return Unit.INSTANCE;
         }
      }
   }
}
