/*
 * Re-runs the DaysPath composable with the list of days, their click handler, the
 * JourneyAnimatedLambda layout and six other captured values. All of them are fixed at
 * construction and passed in constructor order.
 */
package level.game.feature_journey.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class JourneyPathInvoker implements Function2 {
  public final boolean expanded;

  public final float progress;

  public final float startOffset;

  public final float endOffset;

  /**
   * Raw List handed straight to DaysPath. The invoker neither copies nor checks its elements.
   */
  public final List days;

  public final Function1 onDayClick;

  public final JourneyAnimatedLambda layout;

  public final Function1 onEvent;

  public final boolean isToday;

  public final int changedFlags;

  public JourneyPathInvoker(boolean expanded, float progress, float startOffset, float endOffset, List days, Function1 onDayClick, JourneyAnimatedLambda layout, Function1 onEvent, boolean isToday, int changedFlags) {
    this.expanded = expanded;
    this.progress = progress;
    this.startOffset = startOffset;
    this.endOffset = endOffset;
    this.days = days;
    this.onDayClick = onDayClick;
    this.layout = layout;
    this.onEvent = onEvent;
    this.isToday = isToday;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object o, Object o2) {
    Composer $composer = (Composer) o;
    ((Integer)o2).getClass();
      // The stored flags, with their lowest bit set, go through updateChangedFlags. The Integer
      // second argument of invoke is cast but not used.
      int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      JourneyPathScreenKt.DaysPath(expanded, progress, startOffset, endOffset, days, onDayClick, layout, onEvent, isToday, $composer, $changed);
    return Unit.INSTANCE;
  }
}
