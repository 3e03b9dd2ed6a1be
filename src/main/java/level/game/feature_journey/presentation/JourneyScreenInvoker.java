/*
 * Re-runs the JourneyPathScreen composable with nineteen captured values: the item list, the
 * EventHelper, the title and subtitle, the JourneyResponse and JourneyState, the header, content
 * and footer slot functions, the loading and visibility booleans, and eight callbacks. Every value
 * is final and set once in the constructor, so repeated invoke calls pass identical arguments and
 * only the Composer changes between calls.
 */
package level.game.feature_journey.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.JourneyResponse;

public final class JourneyScreenInvoker implements Function2 {
  public final List items;

  public final EventHelper eventHelper;

  public final String title;

  public final String subtitle;

  public final Function1 onAction;

  public final Function0 onBack;

  public final JourneyResponse journeyResponse;

  public final Function3 content;

  public final JourneyState state;

  public final Function2 header;

  public final Function1 onSelect;

  public final Function0 onRetry;

  public final Function0 onDismiss;

  public final boolean isLoading;

  public final Function0 onClose;

  public final boolean isVisible;

  public final Function0 onNext;

  public final Function0 onPrevious;

  public final Function2 footer;

  /**
   * These are the flags from the original call. invoke sets their lowest bit and runs them through
   * updateChangedFlags before passing them on as the last argument.
   */
  public final int changedFlags;

  public JourneyScreenInvoker(List items, EventHelper eventHelper, String title, String subtitle, Function1 onAction, Function0 onBack, JourneyResponse journeyResponse, Function3 content, JourneyState state, Function2 header, Function1 onSelect, Function0 onRetry, Function0 onDismiss, boolean isLoading, Function0 onClose, boolean isVisible, Function0 onNext, Function0 onPrevious, Function2 footer, int changedFlags) {
    this.items = items;
    this.eventHelper = eventHelper;
    this.title = title;
    this.subtitle = subtitle;
    this.onAction = onAction;
    this.onBack = onBack;
    this.journeyResponse = journeyResponse;
    this.content = content;
    this.state = state;
    this.header = header;
    this.onSelect = onSelect;
    this.onRetry = onRetry;
    this.onDismiss = onDismiss;
    this.isLoading = isLoading;
    this.onClose = onClose;
    this.isVisible = isVisible;
    this.onNext = onNext;
    this.onPrevious = onPrevious;
    this.footer = footer;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object o, Object o2) {
    Composer $composer = (Composer) o;
    ((Integer)o2).getClass();
      int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
      // Arguments follow the constructor's parameter order exactly. Several are Function0 or
      // Function2 values of the same type, so swapping two of them would still compile; keep both
      // orders in step.
      JourneyPathScreenKt.JourneyPathScreen(this.items, eventHelper, this.title, subtitle, onAction, onBack, journeyResponse, content, state, header, onSelect, onRetry, onDismiss, isLoading, onClose, isVisible, onNext, onPrevious, footer, $composer, $changed);
    return Unit.INSTANCE;
  }
}
