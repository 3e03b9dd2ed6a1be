/*
 * Replays a CoachCard call each time it is invoked with a Composer, passing the stored elevation,
 * title, subtitle, click callback and two flags, then returns Unit.
 */
package level.game.feature_mind.presentation.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MeditationMainScreenComposable implements Function2 {
   public final boolean isSelected;
   public final float elevation;
   public final String title;
   public final String subtitle;
   public final boolean isEnabled;
   public final Function0<Unit> onClick;

   public MeditationMainScreenComposable(float elevation, String title, String subtitle, Function0<Unit> onClick, boolean isSelected, boolean isEnabled, int changed) {
      this.elevation = elevation;
      this.title = title;
      this.subtitle = subtitle;
      this.onClick = onClick;
      this.isSelected = isSelected;
      this.isEnabled = isEnabled;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Derived from the constant 1 each time, so every replay passes the same flags word.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      // Argument order differs from the field order: elevation leads, and isSelected and isEnabled
      // come after onClick. The two booleans share a type, so swapping them would still compile.
      MeditationMainScreenKtKt.CoachCard(elevation, title, subtitle, onClick, isSelected, isEnabled, composer, changed);
      return Unit.INSTANCE;
   }
}
