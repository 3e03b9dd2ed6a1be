/*
 * Re-runs the DayNode composable for one Day. It passes the nine values captured at construction,
 * including the click and long-click functions, in the order they were given.
 */
package level.game.feature_journey.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.domain.Day;

public final class JourneyDayInvoker implements Function2 {
  public final int variant;

  public final boolean completed;

  public final boolean locked;

  public final float progress;

  public final float offset;

  public final Day day;

  public final Function1 onClick;

  public final Function1 onLongClick;

  public final boolean enabled;

  public final int changedFlags;

  public JourneyDayInvoker(int variant, boolean completed, boolean locked, float progress, float offset, Day day, Function1 onClick, Function1 onLongClick, boolean enabled, int changedFlags) {
    this.variant = variant;
    this.completed = completed;
    this.locked = locked;
    this.progress = progress;
    this.offset = offset;
    this.day = day;
    this.onClick = onClick;
    this.onLongClick = onLongClick;
    this.enabled = enabled;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object o, Object o2) {
    // The second argument is cast to Integer, which throws for any other type, and getClass throws
    // on null. Its value is otherwise ignored.
    Composer $composer = (Composer) o;
    ((Integer)o2).getClass();
      // Sets the lowest bit of the stored flags before updateChangedFlags, so each call sends
      // DayNode the same adjusted value.
      int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      JourneyPathScreenKt.DayNode(this.variant, completed, locked, progress, offset, day, onClick, onLongClick, enabled, $composer, $changed);
    return Unit.INSTANCE;
  }
}
