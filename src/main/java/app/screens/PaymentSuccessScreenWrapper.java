/*
 * Replays a payment-success screen with a stored message and action each time Compose supplies a
 * composer. Kind 0 shows the free-trial variant, and any other kind shows the shared successful
 * screen.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_free_trial.presentation.components.FreeTrialSuccessScreenKt;
import level.game.level_core.components.payment_screens.CommonPaymentSuccessfulScreenKt;

public final class PaymentSuccessScreenWrapper implements Function2 {
   public final String message;
   public final Function0 action;
   public final int kind;

   /**
    * The flags argument is accepted but not stored, and invoke never reads it.
    */
   public PaymentSuccessScreenWrapper(int flags, int kind, String message, Function0 action) {
      this.kind = kind;
      this.message = message;
      this.action = action;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      // The second invoke argument is ignored in both branches.
      switch (this.kind) {
         case 0:
            // Both callees take message and action, then the composer and flags. The flags are always
            // built from 1, whatever the caller passed.
            FreeTrialSuccessScreenKt.FreeTrialSuccessScreen(this.message, this.action, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         // Covers every kind except 0, including negative values.
         default:
            CommonPaymentSuccessfulScreenKt.PaymentSuccessfulScreen(this.message, this.action, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
      }
   }
}
