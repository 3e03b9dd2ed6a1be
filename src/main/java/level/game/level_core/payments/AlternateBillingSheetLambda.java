/*
 * Compose calls this Function2 with a Composer and a boxed int. The public invoke unboxes them and
 * hands off to the private overload, which rebuilds the flags and calls AlternateBillingSheet with
 * the saved values.
 */
package level.game.level_core.payments;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Recomposition callback that re-invokes AlternateBillingSheet with its captured arguments.
 */
public final class AlternateBillingSheetLambda implements Function2 {
   public final boolean $isVisible;
   public final Function0 $onDismiss;
   public final Function0 $onContinueWithGooglePlay;
   public final Function0 $onSelectAlternatePayment;
   public final boolean $isLoading;
   /**
    * Changed mask saved from the first call; each re-run reuses it in place of the int that
    * Compose passes in.
    */
   public final int $$changed;
   /**
    * Default-argument bitmask from the first call, passed through unchanged so any parameter that
    * fell back to its default keeps doing so.
    */
   public final int $$default;

   public AlternateBillingSheetLambda(boolean $isVisible, Function0 $onDismiss, Function0 $onContinueWithGooglePlay, Function0 $onSelectAlternatePayment, boolean $isLoading, int $$changed, int $$default) {
      this.$isVisible = $isVisible;
      this.$onDismiss = $onDismiss;
      this.$onContinueWithGooglePlay = $onContinueWithGooglePlay;
      this.$onSelectAlternatePayment = $onSelectAlternatePayment;
      this.$isLoading = $isLoading;
      this.$$changed = $$changed;
      this.$$default = $$default;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   private void invoke(Composer $composer, int changed) {
      int changedFlags;
      // Setting bit 0 marks the call as forced, so the sheet body runs again instead of being
      // skipped.
      changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      AlternateBillingInfoBottomSheetKt.AlternateBillingSheet(this.$isVisible, this.$onDismiss, this.$onContinueWithGooglePlay, this.$onSelectAlternatePayment, this.$isLoading, $composer, changedFlags, this.$$default);
   }
}
