/*
 * Captures every argument of a timeline-marker composable so Compose can replay the call with a
 * new composer when it recomposes. invoke ignores its second argument and rebuilds the call from
 * the stored fields.
 */
package app.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import level.game.feature_free_trial.presentation.components.FreeTrialTimelineKt;

public final class FreeTrialTimelineWrapper implements Function2 {
   public final Modifier modifier;
   public final long primaryColor;
   public final float width;
   public final int step;
   public final long secondaryColor;
   public final ImageVector icon;
   public final long iconColor;
   public final float height;
   /**
    * The caller's changed flags. invoke sets bit 1 before updating them, so for example 4 becomes
    * 5.
    */
   public final int changed;
   /**
    * Passed through unchanged as the composable's defaults mask.
    */
   public final int defaults;

   public FreeTrialTimelineWrapper(Modifier modifier, long primaryColor, float width, int step, long secondaryColor, ImageVector icon, long iconColor, float height, int changed, int defaults) {
      this.modifier = modifier;
      this.primaryColor = primaryColor;
      this.width = width;
      this.step = step;
      this.secondaryColor = secondaryColor;
      this.icon = icon;
      this.iconColor = iconColor;
      this.height = height;
      this.changed = changed;
      this.defaults = defaults;
   }

   @Override
   public final Object invoke(Object composer, Object changedArg) {
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      // Arguments follow the composable's parameter order, with the composer and the updated flags
      // placed just before defaults.
      FreeTrialTimelineKt.TimelineMarker(this.modifier, this.primaryColor, this.width, this.step, this.secondaryColor, this.icon, this.iconColor, this.height, (Composer)composer, flags, this.defaults);
      return Unit.INSTANCE;
   }
}
