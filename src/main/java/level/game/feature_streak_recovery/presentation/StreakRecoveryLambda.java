/*
 * One class serves two composable replays, and the constructor used picks between them. The (int,
 * boolean, int) constructor sets screenType 0 and the (boolean, int, int) constructor sets
 * screenType 1. invoke switches on screenType and passes the stored identifier and autoPlay, plus
 * the Composer, to either RecoveryAutoPlayScreenKt.StepBadge or ReferralScreenKt.ReferralHeadline.
 */
package level.game.feature_streak_recovery.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.level_core.screens.referral.ReferralScreenKt;

public final class StreakRecoveryLambda implements Function2 {
   // 0 renders the recovery step badge, 1 the referral headline.
   public final int screenType;
   public final int identifier;
   public final boolean autoPlay;

   public StreakRecoveryLambda(int identifier, boolean autoPlay, int changed) {
      this.screenType = 0;
      this.identifier = identifier;
      this.autoPlay = autoPlay;
   }

   /**
    * Only the parameter order differs from the other constructor, and it alone selects the
    * referral path. For example, new StreakRecoveryLambda(true, 5, 0) leads to ReferralHeadline(5,
    * true, ...).
    */
   public StreakRecoveryLambda(boolean autoPlay, int identifier, int changed) {
      this.screenType = 1;
      this.autoPlay = autoPlay;
      this.identifier = identifier;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      int type = this.screenType;
      Composer composer = (Composer) composerArg;
      switch (type) {
         case 0:
            // Flags are computed from the constant 1 on each replay, not from any stored value.
            int badgeFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            RecoveryAutoPlayScreenKt.StepBadge(this.identifier, this.autoPlay, composer, badgeFlags);
            return Unit.INSTANCE;
         // Every screenType other than 0 lands here.
         default:
            int headlineFlags = RecomposeScopeImplKt.updateChangedFlags(1);
            ReferralScreenKt.ReferralHeadline(this.identifier, this.autoPlay, composer, headlineFlags);
            return Unit.INSTANCE;
      }
   }
}
