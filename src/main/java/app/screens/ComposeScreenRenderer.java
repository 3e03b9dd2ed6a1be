/*
 * Adapts composables that take one int into a two-argument Compose function, so the framework can
 * rerun the call with a new composer. The kind picks which of five composables receives the stored
 * value. The single-argument constructor always selects the last, secure-video path.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_free_trial.presentation.components.DefaultFreeTrialPageKt;
import level.game.feature_journey.presentation.JourneyPathScreenKt;
import level.game.level_core.components.SectionShimmersKt;
import level.game.level_core.extensions.ComposeExtensionsKt;

public final class ComposeScreenRenderer implements Function2 {
   public final int kind;
   public final int value;

   /**
    * Fixes kind at 4, which matches no numbered case, so invoke takes the default branch.
    */
   public ComposeScreenRenderer(int value) {
      this.kind = 4;
      this.value = value;
   }

   /**
    * The flags argument is not stored; only value and kind are kept.
    */
   public ComposeScreenRenderer(int value, int flags, int kind) {
      this.kind = kind;
      this.value = value;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      switch (this.kind) {
         case 0:
            DefaultFreeTrialPageKt.PremiumBenefitIcon(this.value, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         case 1:
            JourneyPathScreenKt.DayNumberHeader(this.value, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         case 2:
            SectionShimmersKt.ShimmerCardGrid(this.value, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         case 3:
            SectionShimmersKt.ContextShimmerList(this.value, (Composer)composer, RecomposeScopeImplKt.updateChangedFlags(1));
            return Unit.INSTANCE;
         // Only this branch reads the second argument, and it unboxes it as an Integer. The other
         // branches pass updateChangedFlags(1) instead.
         default:
            int changedValue = ((Integer)changed).intValue();
            return ComposeExtensionsKt.recomposeSecureVideo(this.value, (Composer)composer, changedValue);
      }
   }
}
