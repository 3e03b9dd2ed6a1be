/*
 * Captures every argument of one FavoriteActivityRows call so that Compose can run that call again
 * with a Composer. The constructor only stores the sixteen values. invoke casts its first argument
 * to a Composer, derives change flags from the stored changedFlags, and forwards everything else
 * unchanged to FavoriteScreenKt.FavoriteActivityRows. The fields are final, so each re-run gets
 * the same references for the lists, padding, callbacks and labels that were present when the
 * object was built.
 */
package level.game.feature_favourites.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.level_core.data.EventHelper;

public final class FavoriteScreenContent implements Function2 {
  public final List items;

  public final float topPadding;

  public final float startPadding;

  public final float endPadding;

  public final float bottomPadding;

  public final Typography typography;

  public final Function1 onItemClick;

  public final String title;

  public final Function1 onFavoriteToggle;

  public final EventHelper eventHelper;

  public final Function3 content;

  public final Map labels;

  public final Function2 onAction;

  public final Function2 onSecondaryAction;

  public final Function0 onBack;

  /**
   * These are the change flags of the original call; invoke sets bit 0 before passing them on.
   */
  public final int changedFlags;

  public FavoriteScreenContent(List items, float topPadding, float startPadding, float endPadding,
      float bottomPadding, Typography typography, Function1 onItemClick, String title,
      Function1 onFavoriteToggle, EventHelper eventHelper, Function3 content, Map labels,
      Function2 onAction, Function2 onSecondaryAction, Function0 onBack, int changedFlags) {
    this.items = items;
    this.topPadding = topPadding;
    this.startPadding = startPadding;
    this.endPadding = endPadding;
    this.bottomPadding = bottomPadding;
    this.typography = typography;
    this.onItemClick = onItemClick;
    this.title = title;
    this.onFavoriteToggle = onFavoriteToggle;
    this.eventHelper = eventHelper;
    this.content = content;
    this.labels = labels;
    this.onAction = onAction;
    this.onSecondaryAction = onSecondaryAction;
    this.onBack = onBack;
    this.changedFlags = changedFlags;
  }

  @Override
  public Object invoke(Object composerObj, Object changedObj) {
    Composer composer = (Composer) composerObj;
    ((Integer) changedObj).getClass();

    // For example, stored flags 0b0110 become 0b0111 before updateChangedFlags adjusts them. The
    // trailing int argument to FavoriteActivityRows is passed separately as 0.
    int flags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 0x1);
    FavoriteScreenKt.FavoriteActivityRows(items, topPadding, startPadding, endPadding,
        bottomPadding, typography, onItemClick, title, onFavoriteToggle, eventHelper, content,
        labels, onAction, onSecondaryAction, onBack, composer, flags, 0);
    return Unit.INSTANCE;
  }
}
