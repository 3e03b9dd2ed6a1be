/*
 * Re-runs one of three composables with a stored ActivityResponse, a dismiss callback and change
 * flags. The kind field picks the target: 0 calls FestivalMainScreenKt.ActivityItem, 1 calls
 * JourneyPathScreenKt.ActivityRow, and any other value calls
 * PostActivityScreenKt.PostRecommendationItem. Every branch sets bit 0 of the stored flags and
 * passes them through updateChangedFlags before the call.
 */
package level.game.feature_festival.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import level.game.feature_journey.presentation.JourneyPathScreenKt;
import level.game.feature_post_activity.presentation.PostActivityScreenKt;
import level.game.level_core.domain.ActivityResponse;

public final class ActivityResponseContent implements Function2 {
  public final int kind;

  public final ActivityResponse response;

  public final Function0 onDismiss;

  public final int changedFlags;

  /**
   * The parameter order differs from the field order: kind comes last here, so callers must pass
   * it after the flags.
   */
  public ActivityResponseContent(ActivityResponse response, Function0 onDismiss, int changedFlags,
      int kind) {
    this.kind = kind;
    this.response = response;
    this.onDismiss = onDismiss;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    int j = kind;
    Composer composer = (Composer) composerObj;
    ((Integer) changedObj).intValue();

    switch (j) {
      case 0:
        int i = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
        FestivalMainScreenKt.ActivityItem(response, onDismiss, composer, i);
        return Unit.INSTANCE;
      case 1:
        int i0 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
        JourneyPathScreenKt.ActivityRow(response, onDismiss, composer, i0);
        return Unit.INSTANCE;
      default:
        int i1 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
        PostActivityScreenKt.PostRecommendationItem(response, onDismiss, composer, i1);
        return Unit.INSTANCE;
    }
  }
}
