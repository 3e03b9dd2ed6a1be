/*
 * Stores every argument of CoachGrid in final fields so that Compose can run the same call again
 * through the two-argument function interface. On invoke, the first argument is cast to the
 * Composer and the second is ignored. The stored flags then pass through
 * RecomposeScopeImplKt.updateChangedFlags before CoachGrid runs with the captured values.
 */
package level.game.feature_coaches.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function2 that reruns CoachGrid with the captured arguments, including the stored changed flags.
 */
public final class CoachListModifierContent implements Function2 {
  public final Modifier modifier;
  public final long tint;
  public final List items;
  public final String heading;
  public final float itemSpacing;
  public final float cornerRadius;
  public final Typography typography;
  public final Function2 itemContent;
  /**
   * Changed flags of the original call. They are kept as given and altered only inside invoke.
   */
  public final int changed;

  public CoachListModifierContent(Modifier modifier, long tint, List items, String heading, float itemSpacing,
      float cornerRadius, Typography typography, Function2 itemContent, int changed) {
    this.modifier = modifier;
    this.tint = tint;
    this.items = items;
    this.heading = heading;
    this.itemSpacing = itemSpacing;
    this.cornerRadius = cornerRadius;
    this.typography = typography;
    this.itemContent = itemContent;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    Composer composer = (Composer) o;
    // OR-ing with 1 sets the lowest bit and leaves the rest alone, so a stored value of 6 becomes
    // 7 before updateChangedFlags sees it.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
    CoachListScreenKt.CoachGrid(modifier, tint, items, heading, itemSpacing, cornerRadius, typography,
        itemContent, composer, changedFlags);
    return Unit.INSTANCE;
  }
}
