/*
 * Replays a CoachAvatar call with the stored active flag, label and size each time it is invoked
 * with a Composer, returning Unit.
 */
package level.game.feature_mind.presentation.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CoachFilterComposable implements Function2 {
   public final float size;
   public final boolean isActive;
   public final String label;

   public CoachFilterComposable(boolean isActive, String label, float size, int changed) {
      this.isActive = isActive;
      this.label = label;
      this.size = size;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Derived from the constant 1 each time, so every replay passes the same flags word.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      // Argument order differs from the field order: isActive and label come before size.
      CoachFilterScreen_2Kt.CoachAvatar(isActive, label, size, composer, changed);
      return Unit.INSTANCE;
   }
}
