/*
 * Replays a TechniqueDetailsBottomSheet call with three stored strings and two callbacks each time
 * it is invoked with a Composer, returning Unit.
 */
package level.game.feature_mind.presentation.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MeditationScreenSectionComposable implements Function2 {
   public final String title;
   public final String subtitle;
   public final String description;
   public final Function0<Unit> onPrimary;
   public final Function0<Unit> onSecondary;

   public MeditationScreenSectionComposable(String title, String subtitle, String description, Function0<Unit> onPrimary, Function0<Unit> onSecondary, int changed) {
      this.title = title;
      this.subtitle = subtitle;
      this.description = description;
      this.onPrimary = onPrimary;
      this.onSecondary = onSecondary;
   }

   @Override
   public Object invoke(Object composerArg, Object changedArg) {
      Composer composer = (Composer) composerArg;
      // Derived from the constant 1 each time, so every replay passes the same flags word.
      int changed = RecomposeScopeImplKt.updateChangedFlags(1);
      // title, subtitle and description are all Strings, and onPrimary and onSecondary are both
      // Function0, so a swap here would compile yet show the wrong text or run the wrong action.
      MeditationMainScreenKtKt.TechniqueDetailsBottomSheet(title, subtitle, description, onPrimary, onSecondary, composer, changed);
      return Unit.INSTANCE;
   }
}
