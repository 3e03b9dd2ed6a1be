/*
 * Holds every argument of one banner card call so that the Compose runtime can call it again on
 * recomposition with the same values.
 */
package level.game.feature_today.presentation.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Recomposition callback that redraws the banner card with the captured arguments.
public final class TodayBannerComposable implements Function2 {
   public final Modifier modifier;
   public final String title;
   public final String subtitle;
   public final ComposableLambdaImpl content;
   public final long backgroundColor;
   public final Function0 onClick;
   /**
    * Change flags from the first call, reused as the base mask on every redraw.
    */
   public final int changedBits;

   public TodayBannerComposable(Modifier modifier, String title, String subtitle, ComposableLambdaImpl content, long backgroundColor, Function0 onClick, int changedBits) {
      this.modifier = modifier;
      this.title = title;
      this.subtitle = subtitle;
      this.content = content;
      this.backgroundColor = backgroundColor;
      this.onClick = onClick;
      this.changedBits = changedBits;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      ((Integer) changed).intValue();
      // The OR with 1 sets the lowest bit whatever changedBits holds (6 becomes 7, 7 stays 7), and
      // updateChangedFlags then adjusts that mask. content is passed on as a two-argument
      // function.
      TodayBannerComponentsKt.TodayBannerCard(this.modifier, this.title, this.subtitle, (Function2) this.content, this.backgroundColor, this.onClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(1 | this.changedBits));
      return Unit.INSTANCE;
   }
}
