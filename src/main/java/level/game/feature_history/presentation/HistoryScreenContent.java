/*
 * Renders the history screen by calling HistoryScreenKt.HistoryContent with the captured state,
 * paddings, content slots and callbacks, plus the current MaterialTheme typography. It turns the
 * two-argument $onRetry into a one-argument callback bound to the captured $context. That adapter
 * is remembered in the composition and rebuilt only when $onRetry or $context changes. When the
 * composer allows skipping, nothing is redrawn.
 */
package level.game.feature_history.presentation;

import android.content.Context;

import androidx.compose.material3.MaterialTheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.level_core.data.EventHelper;

public final class HistoryScreenContent implements Function2 {
  public final Context $context;
  public final Function0 $onBack;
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
  public final float $horizontalPadding;
  public final Function2 $onRefresh;
  public final float $verticalPadding;
  public final Function1 $onSelect;
  public final Function2 $onRetry;

  public HistoryScreenContent(EventHelper eventHelper, HistoryScreenState screenState, Function3 headerContent, float horizontalPadding, float verticalPadding, Function1 onTabSelected, Function1 onItemClick, Function3 itemContent, Map labels, Function2 onRetry, Context context, Function1 onDismiss, Function2 onRefresh, Map counts, Function1 onSelect, Function0 onBack, Function1 onShare) {
    this.$eventHelper = eventHelper;
    this.$screenState = screenState;
    this.$headerContent = headerContent;
    this.$horizontalPadding = horizontalPadding;
    this.$verticalPadding = verticalPadding;
    this.$onTabSelected = onTabSelected;
    this.$onItemClick = onItemClick;
    this.$itemContent = itemContent;
    this.$labels = labels;
    this.$onRetry = onRetry;
    this.$context = context;
    this.$onDismiss = onDismiss;
    this.$onRefresh = onRefresh;
    this.$counts = counts;
    this.$onSelect = onSelect;
    this.$onBack = onBack;
    this.$onShare = onShare;
  }

  @Override
  public final Object invoke(Object composerObj, Object changedObj) {
    Composer composer = (Composer) composerObj;
    int intValue = ((Number) changedObj).intValue();
    // The first argument is false only when the two lowest flag bits equal 2. For example, flags 6
    // (binary 110) give 6 & 3 = 2, and the composer may skip. Flags 0 or 1 give a true first
    // argument. The lowest bit is passed on as the second argument.
    if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
      Typography typography = MaterialTheme.INSTANCE.getTypography(composer, 0);
      // Uses | rather than || so both checks always run. Each check records its value in the
      // composer for the next comparison, and short-circuiting would skip that record.
      boolean changed = composer.changed(this.$onRetry) | composer.changedInstance(this.$context);
      Object remembered = composer.rememberedValue();
      // Rebuild the remembered callback when its inputs change or nothing is stored yet
      if (changed || remembered == Composer.Companion.getEmpty()) {
        // The adapter calls $onRetry with its own single argument followed by the captured
        // context, then returns Unit to satisfy Function1.
        remembered = (Function1) activity -> { this.$onRetry.invoke(activity, this.$context); return Unit.INSTANCE; };
        composer.updateRememberedValue(remembered);
      }
      // Whether rebuilt just now or reused from an earlier composition, this is the callback
      // HistoryContent receives in place of $onRetry.
      Function1 retryHandler = (Function1) remembered;
      int stable = EventHelper.$stable;
      HistoryScreenKt.HistoryContent(this.$eventHelper, this.$screenState, typography, this.$headerContent, this.$horizontalPadding, this.$verticalPadding, this.$onTabSelected, this.$onItemClick, this.$itemContent, this.$labels, retryHandler, this.$onDismiss, this.$onRefresh, this.$counts, this.$onSelect, this.$onBack, this.$onShare, composer, stable, 0);
    } else {
      // Skipping leaves the previously emitted content and the remembered adapter untouched.
      composer.skipToGroupEnd();
    }
    return Unit.INSTANCE;
  }
}
