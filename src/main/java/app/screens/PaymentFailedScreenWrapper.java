/*
 * Replays one of two payment-failed screens during recomposition, passing the stored primary
 * action, secondary action and user along with a new composer each time. The kind picks the
 * free-trial variant or the shared variant.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_free_trial.presentation.components.FreeTrialFailedScreenKt;
import level.game.level_core.components.payment_screens.CommonPaymentFailedScreenKt;
import level.game.level_core.domain.User;

public final class PaymentFailedScreenWrapper implements Function2 {
   public final Function0 primaryAction;
   public final Function0 secondaryAction;
   public final User user;
   /**
    * The caller's changed flags. Both branches OR in 1 before passing them on, so for example 6
    * becomes 7.
    */
   public final int changed;
   public final int kind;

   public PaymentFailedScreenWrapper(Function0 primaryAction, Function0 secondaryAction, User user, int changed, int kind) {
      this.kind = kind;
      this.primaryAction = primaryAction;
      this.secondaryAction = secondaryAction;
      this.user = user;
      this.changed = changed;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      // The second invoke argument is never read.
      switch (this.kind) {
         case 0:
            FreeTrialFailedScreenKt.FreeTrialFailedScreen(this.primaryAction, this.secondaryAction, this.user, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
         // Any kind other than 0, including negatives, shows the shared payment-failed screen.
         default:
            CommonPaymentFailedScreenKt.CommonPaymentFailedScreen(this.primaryAction, this.secondaryAction, this.user, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
            return Unit.INSTANCE;
      }
   }
}
