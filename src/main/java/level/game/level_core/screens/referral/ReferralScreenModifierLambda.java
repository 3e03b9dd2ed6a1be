/*
 * Restart callback for two referral cards that share a signature. It stores a Modifier, a
 * ReferralTopView and a changed mask, and on each invoke recomposes one of the cards with them.
 */
package level.game.level_core.screens.referral;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.ReferralTopView;

public final class ReferralScreenModifierLambda implements Function2 {
   // Selects the card to recompose: 0 for ReferralTopCard, anything else for ReferralYouCard.
   public final int variant;
   /**
    * Passed unchanged, together with $you, to whichever card is chosen.
    */
   public final Modifier $modifier;
   public final ReferralTopView $you;
   /**
    * Saved changed mask; invoke ignores the int that Compose supplies and uses this instead.
    */
   public final int $$changed;

   public ReferralScreenModifierLambda(Modifier $modifier, ReferralTopView $you, int $$changed, int variant) {
      this.variant = variant;
      this.$modifier = $modifier;
      this.$you = $you;
      this.$$changed = $$changed;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      this.invoke((Composer)composer, ((Number)changed).intValue());
      return Unit.INSTANCE;
   }

   private void invoke(Composer $composer, int changed) {
      // Computed before the switch, so either card receives the same mask with the force bit set.
      int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
      switch (this.variant) {
         case 0:
            ReferralScreenKt.ReferralTopCard(this.$modifier, this.$you, $composer, changedFlags);
            break;
         default:
            ReferralScreenKt.ReferralYouCard(this.$modifier, this.$you, $composer, changedFlags);
            break;
      }
   }
}
