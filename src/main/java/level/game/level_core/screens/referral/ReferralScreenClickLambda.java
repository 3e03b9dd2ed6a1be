/*
 * Click handler that steps back from tab 1 to tab 0 through onSelected, and otherwise falls
 * through to onClick.
 */
package level.game.level_core.screens.referral;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ReferralScreenClickLambda implements Function0 {
   // Both variants share the same behaviour.
   public final int variant;
   public final ReferralScreenState $state;
   public final Function1 $onSelected;
   public final Function0 $onClick;

   public ReferralScreenClickLambda(ReferralScreenState $state, Function1 $onSelected, Function0 $onClick, int variant) {
      this.variant = variant;
      this.$state = $state;
      this.$onSelected = $onSelected;
      this.$onClick = $onClick;
   }

   @Override
   public final Object invoke() {
      // For example, selectedTab 1 calls onSelected with 0, while selectedTab 0 or 2 calls onClick
      // instead. The int 0 is boxed to Integer for Function1.
      if (this.$state.getSelectedTab() == 1) {
         this.$onSelected.invoke(0);
      } else {
         this.$onClick.invoke();
      }

      return Unit.INSTANCE;
   }
}
