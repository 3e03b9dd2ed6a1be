/*
 * Replays one of two composables, chosen by id. Id 0 calls showDictatingStateIcon with a
 * DictatingState and a Function1; id 1 calls ReferralContent with two Function0 callbacks. target
 * and action hold these differently typed values, and each constructor keeps its own pairing so
 * the casts in invoke match what was stored.
 */
package level.game.feature_affirmation.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Function;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.screens.referral.ReferralScreenKt;

public final class DictatingScreenContent implements Function2{
   public final int id;
   public final Object target;
   public final Function action;
   public final boolean showHeader;
   public final boolean showFooter;

   public DictatingScreenContent(Function0 target, Function0 action, boolean showHeader, boolean showFooter, int index) {
      // Fixes id at 1, so this object always replays ReferralContent.
      this.id = 1;
      this.target = target;
      this.action = action;
      this.showHeader = showHeader;
      this.showFooter = showFooter;
   }

   @Override
   public final Object invoke(Object composerValue, Object changedValue) {
      switch (this.id) {
         case 0: {
            DictatingState state = (DictatingState) this.target;
            Function1 onListeningStop = (Function1) this.action;
            Composer composer = (Composer) composerValue;
            ((Integer) changedValue).getClass();
            // The incoming changed value is ignored apart from a null check; the flags are
            // recomputed from 1 on every replay.
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            AffirmationScollScreenKt.showDictatingStateIcon(state, showHeader, this.showFooter, onListeningStop, composer, flags);
            return Unit.INSTANCE;
         }
         default: {
            Function0 onFirstClick = (Function0) this.target;
            Function0 onSecondClick = (Function0) this.action;
            Composer composer = (Composer) composerValue;
            ((Integer) changedValue).getClass();
            int flags = RecomposeScopeImplKt.updateChangedFlags(1);
            ReferralScreenKt.ReferralContent(onFirstClick, onSecondClick, showHeader, this.showFooter, composer, flags);
            return Unit.INSTANCE;
         }
      }
   }

   public DictatingScreenContent(DictatingState state, boolean showHeader, boolean showFooter, Function1 onListeningStop, int index) {
      // Id 0 pairs target with the DictatingState and action with the Function1, which the first
      // case reads back.
      this.id = 0;
      this.target = state;
      this.showHeader = showHeader;
      this.showFooter = showFooter;
      this.action = onListeningStop;
   }
}
