/*
 * Holds the arguments of CoachRow and replays that call when Compose invokes it with a Composer as
 * the first argument; the second argument is ignored. The flags passed on come from
 * RecomposeScopeImplKt.updateChangedFlags applied to a fixed value, so they never depend on
 * anything captured at construction.
 */
package level.game.feature_coaches.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Function2 taking a Composer first; each call reruns CoachRow with the values captured at
 * construction.
 */
public final class CoachListScreenContent implements Function2 {
  public final long playbackPosition;
  public final List coaches;
  public final String title;
  public final float spacingStart;
  public final float spacingEnd;
  public final Typography typography;
  public final Function2 content;

  public CoachListScreenContent(long playbackPosition, List coaches, String title, float spacingStart,
      float spacingEnd, Typography typography, Function2 content, int changed) {
    this.playbackPosition = playbackPosition;
    this.coaches = coaches;
    this.title = title;
    this.spacingStart = spacingStart;
    this.spacingEnd = spacingEnd;
    this.typography = typography;
    this.content = content;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    Composer composer = (Composer) o;
    // The input is the constant 7, so every invocation hands CoachRow the same flags, whatever
    // changed value was given to the constructor.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(7);
    CoachListScreenKt.CoachRow(playbackPosition, coaches, title, spacingStart, spacingEnd, typography,
        content, composer, changedFlags);
    return Unit.INSTANCE;
  }
}
