/*
 * Re-runs ReferralHistoryCard with the twelve values saved at construction whenever Compose calls
 * this Function2 with a Composer. The public invoke unboxes its two arguments, and the private
 * overload makes the call.
 */
package level.game.level_core.screens.referral;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ReferralPaymentHistoryLambda implements Function2 {
   public final int $index;
   public final String $title;
   public final Function0 $onBackClick;
   public final Typography $typography;
   public final String $subtitle;
   public final String $code;
   public final String $label;
   public final String $message;
   public final long $amount;
   public final long $balance;
   public final float $fontSize;
   public final int $iconRes;
   /**
    * Changed mask from the original call; it replaces the int that Compose supplies to invoke,
    * which the private overload never reads.
    */
   public final int $$changed;

   public ReferralPaymentHistoryLambda(int $index, String $title, Function0 $onBackClick, Typography $typography, String $subtitle, String $code, String $label, String $message, long $amount, long $balance, float $fontSize, int $iconRes, int $$changed) {
      this.$index = $index;
      this.$title = $title;
      this.$onBackClick = $onBackClick;
      this.$typography = $typography;
      this.$subtitle = $subtitle;
      this.$code = $code;
      this.$label = $label;
      this.$message = $message;
      this.$amount = $amount;
      this.$balance = $balance;
      this.$fontSize = $fontSize;
      this.$iconRes = $iconRes;
      this.$$changed = $$changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      // The casts fail with ClassCastException if Compose passes anything other than a Composer
      // and a Number. Unit.INSTANCE is returned because Function2 must produce an Object.
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   private void invoke(Composer $composer, int changed) {
      int changedFlags;
      // OR-ing in 1 sets the force bit, so the card recomposes with the saved values even if
      // nothing else marked it as changed.
      changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      ReferralPaymentHistoryScreenKt.ReferralHistoryCard(this.$index, this.$title, this.$onBackClick, this.$typography, this.$subtitle, this.$code, this.$label, this.$message, this.$amount, this.$balance, this.$fontSize, this.$iconRes, $composer, changedFlags, 0);
   }
}
