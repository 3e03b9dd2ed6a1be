/*
 * Holds every argument of one call to DownloadsScreenKt.ActivityCategorySection and, when invoked
 * with a composer, calls that function again with exactly those values. The constructor copies the
 * arguments into final fields. invoke casts the composer, rebuilds both changed-flag words and
 * forwards everything, so each call redraws the section from the state captured at construction.
 */
package level.game.feature_downloads.presentation;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.level_core.data.EventHelper;

public final class DownloadsScreenLambda implements Function2 {
  /**
   * Each field is only forwarded to ActivityCategorySection; nothing in this class reads or
   * changes them otherwise.
   */
  public final List downloads;
  public final float paddingStart;
  public final float paddingTop;
  public final float paddingEnd;
  public final float paddingBottom;
  public final Typography typography;
  public final Function1 onDownloadClick;

  public final String title;
  public final boolean enabled;
  public final List items;
  public final Function1 onItemClick;
  public final EventHelper eventHelper;
  public final Function1 onDeleteClick;
  public final int changedFlags;

  /**
   * The changed parameter is not stored; only changedFlags is kept, and later becomes the second
   * flags word passed on.
   */
  public DownloadsScreenLambda(List downloads, float paddingStart, float paddingTop, float paddingEnd, float paddingBottom, Typography typography, Function1 onDownloadClick, String title, boolean enabled, List items, Function1 onItemClick, EventHelper eventHelper, Function1 onDeleteClick, int changed, int changedFlags) {
    this.downloads = downloads;
    this.paddingStart = paddingStart;
    this.paddingTop = paddingTop;
    this.paddingEnd = paddingEnd;
    this.paddingBottom = paddingBottom;
    this.typography = typography;
    this.onDownloadClick = onDownloadClick;
    this.title = title;
    this.enabled = enabled;
    this.items = items;
    this.onItemClick = onItemClick;
    this.eventHelper = eventHelper;
    this.onDeleteClick = onDeleteClick;
    this.changedFlags = changedFlags;
  }

  @Override
  public final Object invoke(Object composerObj, Object flagsObj) {
    Composer composer = (Composer) composerObj;
    ((Integer) flagsObj).getClass();
    // The first flags word comes from the constant 1, not from the incoming Integer. That argument
    // is only cast and dereferenced, so a null there throws before this line.
    int changed = RecomposeScopeImplKt.updateChangedFlags(1);
    // The stored flags are run through updateChangedFlags before being handed on, so the callee
    // receives them in updated form rather than as captured.
    int changed1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags);
    DownloadsScreenKt.ActivityCategorySection(this.downloads, this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, this.typography, this.onDownloadClick, this.title, this.enabled, this.items, this.onItemClick, this.eventHelper, this.onDeleteClick, composer, changed, changed1);
    return Unit.INSTANCE;
  }
}
