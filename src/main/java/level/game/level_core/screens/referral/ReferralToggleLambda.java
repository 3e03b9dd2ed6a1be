/*
 * Takes a Boolean and stores it in the opening state; when the value is true, it also resets the
 * loadItems state to false.
 */
package level.game.level_core.screens.referral;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReferralToggleLambda implements Function1 {
   // Both variants share the same behaviour.
   public final int variant;
   public final MutableState $opening;
   public final MutableState $loadItems$delegate;

   public ReferralToggleLambda(MutableState $opening, MutableState $loadItems$delegate, int variant) {
      this.variant = variant;
      this.$opening = $opening;
      this.$loadItems$delegate = $loadItems$delegate;
   }

   @Override
   public final Object invoke(Object value) {
      // Unboxing throws NullPointerException for a null value and ClassCastException for a value
      // that is not a Boolean.
      this.invoke(((Boolean)value).booleanValue());
      return Unit.INSTANCE;
   }

   private void invoke(boolean it) {
      Boolean boxed = it;
      this.$opening.setValue(boxed);
      // A false value leaves loadItems as it was; only true clears it.
      if (it) {
         this.$loadItems$delegate.setValue(Boolean.FALSE);
      }

   }
}
