/*
 * Callback taking a Dp. While enabled is false, it may call onScrollEnd and then start a coroutine
 * in the given scope that works on the LazyListState with the Dp, thresholdDp and LevelContext.
 */
package level.game.feature_journey.presentation;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;

import level.game.level_core.components.LevelContext;

public final class JourneyScrollHandler implements Function1 {
  public final boolean enabled;

  public final LevelContext levelContext;

  public final Function0 onScrollEnd;

  public final CoroutineScope scope;

  public final LazyListState listState;

  public final float thresholdDp;

  public JourneyScrollHandler(boolean enabled, LevelContext levelContext, Function0 onScrollEnd, CoroutineScope scope, LazyListState listState, float thresholdDp) {
    this.enabled = enabled;
    this.levelContext = levelContext;
    this.onScrollEnd = onScrollEnd;
    this.scope = scope;
    this.listState = listState;
    this.thresholdDp = thresholdDp;
  }

  @Override
  public Object invoke(Object o) {
    Dp dp = (Dp) o;
    // When enabled is true nothing happens and Unit is returned straight away.
    if (!this.enabled) {
      // Reacts once the measured height plus 100dp goes past the context's limit.
      float f = dp.a + 100;
      LevelContext levelContext = this.levelContext;
      if (Dp.b(f, levelContext.getMaxBannerHeight()) > 0) {
        this.onScrollEnd.invoke();
        // onScrollEnd has already returned before this block is created and launched.
        JourneyPathScreenKt$JourneyUI$3$1$1$2$1$1 scrollBlock = new JourneyPathScreenKt$JourneyUI$3$1$1$2$1$1(this.listState, dp, this.thresholdDp, levelContext, null);
        // The two nulls with mask 3 leave launch's context and start arguments at their defaults.
        // The returned Job is not kept.
        BuildersKt.launch$default(this.scope, null, null, scrollBlock, 3, null);
      }
    }
    return Unit.INSTANCE;
  }
}
