/*
 * Replays a payment-pending screen with the stored action and user whenever Compose supplies a
 * composer. Kind 0 shows the free-trial variant, 1 the shared component, and any other value the
 * payments-feature screen. All three receive the same arguments.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_free_trial.presentation.components.FreeTrialPendingScreenKt;
import level.game.feature_payments.presentation.PaymentPendingScreenKt;
import level.game.level_core.components.payment_screens.CommonPaymentPendingScreenKt;
import level.game.level_core.domain.User;

public final class PaymentPendingScreenWrapper implements Function2 {
   public final Function0 action;
   public final User user;
   /**
    * The caller's changed flags. Each branch sets bit 1 before updating them, so for example 2
    * becomes 3.
    */
   public final int changed;
   public final int kind;

   public PaymentPendingScreenWrapper(Function0 action, User user, int changed, int kind) {
      this.kind = kind;
      this.action = action;
      this.user = user;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      // The second invoke argument is never read; the flags always come from the stored value.
      switch (this.kind) {
         case 0:
            FreeTrialPendingScreenKt.FreeTrialPendingScreen(this.action, this.user, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         case 1:
            CommonPaymentPendingScreenKt.PaymentPendingScreen(this.action, this.user, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         default:
            PaymentPendingScreenKt.PaymentPendingScreen(this.action, this.user, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
      }
   }
}
