/*
 * Replays a call to HistoryScreenKt.HistoryScreen. It holds every argument that call needs plus
 * the original changed flags, and when invoked with a composer it passes them all through
 * unchanged. Unlike HistoryScreenContent, it makes no skip check of its own. The flags it forwards
 * come from the stored $changedBits, not from the invocation argument.
 */
package level.game.feature_history.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.level_core.data.EventHelper;

public final class HistoryScreenSection implements Function2 {
  public final Function0 $onBackAction;
  public final Function1 $onDismissAction;
  public final Function1 $onSelectItem;
  public final EventHelper $eventHelper;
  public final Function0 $onBackClick;
  public final Function1 $onItemClick;
  public final Function3 $topBarContent;
  public final Map $counts;
  public final Map $labels;
  public final HistoryScreenState $screenState;
  public final Function2 $onRefreshAction;
  public final Function1 $onShareAction;
  public final Function1 $onRetryAction;
  public final Function3 $footerContent;
  public final Function2 $footerAction;
  /**
   * Flags captured from the original call; they are reused every time this lambda is invoked.
   */
  public final int $changedBits;

  public HistoryScreenSection(EventHelper eventHelper, Function0 onBackAction, HistoryScreenState screenState, Function3 topBarContent, Function1 onSelectItem, Function1 onRetryAction, Function3 footerContent, Map counts, Function2 onRefreshAction, Function1 onDismissAction, Function2 footerAction, Map labels, Function1 onShareAction, Function0 onBackClick, Function1 onItemClick, int changedBits) {
    this.$eventHelper = eventHelper;
    this.$onBackAction = onBackAction;
    this.$screenState = screenState;
    this.$topBarContent = topBarContent;
    this.$onSelectItem = onSelectItem;
    this.$onRetryAction = onRetryAction;
    this.$footerContent = footerContent;
    this.$counts = counts;
    this.$onRefreshAction = onRefreshAction;
    this.$onDismissAction = onDismissAction;
    this.$footerAction = footerAction;
    this.$labels = labels;
    this.$onShareAction = onShareAction;
    this.$onBackClick = onBackClick;
    this.$onItemClick = onItemClick;
    this.$changedBits = changedBits;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    Composer composer = (Composer) composerObj;
    ((Number) changedObj).intValue();
    // OR-ing with 1 sets the lowest bit, the same bit the other lambdas here pass to shouldExecute
    // as their second argument. For example, stored flags 0x10 become 0x11 before
    // updateChangedFlags adjusts them for this call.
    HistoryScreenKt.HistoryScreen(this.$eventHelper, this.$onBackAction, this.$screenState, this.$topBarContent, this.$onSelectItem, this.$onRetryAction, this.$footerContent, this.$counts, this.$onRefreshAction, this.$onDismissAction, this.$footerAction, this.$labels, this.$onShareAction, this.$onBackClick, this.$onItemClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changedBits | 1), 0);
    return Unit.INSTANCE;
  }
}
