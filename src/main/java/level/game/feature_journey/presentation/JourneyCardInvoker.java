/*
 * Re-runs the drawPathSegment composable with nine drawing values captured at construction, taking
 * the Composer as the first argument of invoke.
 */
package level.game.feature_journey.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class JourneyCardInvoker implements Function2 {
  public final boolean visible;

  public final boolean selected;

  public final float width;

  public final float height;

  public final float paddingStart;

  public final float paddingEnd;

  public final long color;

  public final float radius;

  public final float elevation;

  /**
   * These are the flags from the original call. invoke sets their lowest bit and passes the result
   * through updateChangedFlags before handing it on.
   */
  public final int changedFlags;

  public JourneyCardInvoker(boolean visible, boolean selected, float width, float height, float paddingStart, float paddingEnd, long color, float radius, float elevation, int changedFlags) {
    this.visible = visible;
    this.selected = selected;
    this.width = width;
    this.height = height;
    this.paddingStart = paddingStart;
    this.paddingEnd = paddingEnd;
    this.color = color;
    this.radius = radius;
    this.elevation = elevation;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object o, Object o2) {
    // The second argument must be an Integer or the cast throws. Its value is read and dropped, so
    // only the stored flags reach drawPathSegment.
    Composer $composer = (Composer) o;
    ((Integer)o2).intValue();
      int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      JourneyPathScreenKt.drawPathSegment(this.visible, selected, width, height, paddingStart, paddingEnd, color, radius, elevation, $composer, $changed);
    return Unit.INSTANCE;
  }
}
