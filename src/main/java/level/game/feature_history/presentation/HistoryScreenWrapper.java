/*
 * Replays a call to HistoryScreenKt.HistoryContent with the arguments it captured. These include
 * an already resolved Typography and the retry callback in its one-argument form.
 * HistoryScreenContent looks up typography and adapts $onRetry before calling HistoryContent,
 * whereas this class receives both ready-made and reuses them as they were when captured. The
 * changed flags come from $changedBits, not from the invocation argument.
 */
package level.game.feature_history.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.level_core.data.EventHelper;

public final class HistoryScreenWrapper implements Function2 {
  public final Function1 $onTabSelected;
  public final Function1 $onDismiss;
  public final Function1 $onItemClick;
  public final Function3 $itemContent;
  public final Function1 $onShare;
  public final EventHelper $eventHelper;
  public final Map $counts;
  public final Map $labels;
  public final HistoryScreenState $screenState;
  public final Function3 $headerContent;
  public final Function2 $onRefresh;
  /**
   * $paddingStart and $paddingEnd fill HistoryContent's two float positions, in that order.
   * HistoryScreenContent fills the same positions with $horizontalPadding and $verticalPadding.
   */
  public final float $paddingEnd;
  public final Function1 $onSelect;
  public final float $paddingStart;
  public final Function1 $onRetry;
  public final Typography $typography;
  public final int $changedBits;
  public final Function0 $onBack;

  public HistoryScreenWrapper(EventHelper eventHelper, HistoryScreenState screenState, Typography typography, Function3 headerContent, float paddingStart, float paddingEnd, Function1 onTabSelected, Function1 onItemClick, Function3 itemContent, Map labels, Function1 onRetry, Function1 onDismiss, Function2 onRefresh, Map counts, Function1 onSelect, Function0 onBack, Function1 onShare, int changedBits) {
    this.$eventHelper = eventHelper;
    this.$screenState = screenState;
    this.$typography = typography;
    this.$headerContent = headerContent;
    this.$paddingStart = paddingStart;
    this.$paddingEnd = paddingEnd;
    this.$onTabSelected = onTabSelected;
    this.$onItemClick = onItemClick;
    this.$itemContent = itemContent;
    this.$labels = labels;
    this.$onRetry = onRetry;
    this.$onDismiss = onDismiss;
    this.$onRefresh = onRefresh;
    this.$counts = counts;
    this.$onSelect = onSelect;
    this.$onBack = onBack;
    this.$onShare = onShare;
    this.$changedBits = changedBits;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    Composer composer = (Composer) composerObj;
    ((Number) changedObj).intValue();
    // Setting the lowest bit before updateChangedFlags means stored flags of 0 reach
    // HistoryContent as 1 before adjustment. This is the same bit the content lambdas test in
    // shouldExecute.
    int changed = RecomposeScopeImplKt.updateChangedFlags(this.$changedBits | 1);
    HistoryScreenKt.HistoryContent(this.$eventHelper, this.$screenState, this.$typography, this.$headerContent, this.$paddingStart, this.$paddingEnd, this.$onTabSelected, this.$onItemClick, this.$itemContent, this.$labels, this.$onRetry, this.$onDismiss, this.$onRefresh, this.$counts, this.$onSelect, this.$onBack, this.$onShare, composer, changed, 0);
    return Unit.INSTANCE;
  }
}
