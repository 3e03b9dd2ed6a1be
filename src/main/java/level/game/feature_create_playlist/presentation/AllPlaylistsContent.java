/*
 * Captures every argument of PlaylistCardGrid, including the selected index and the caller's
 * changed flags, so Compose can replay the call through the two-argument function interface.
 * Invoke takes the Composer from the first argument and ignores the second. It forwards the
 * captured values unchanged, apart from the flags.
 */
package level.game.feature_create_playlist.presentation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.level_core.data.EventHelper;

public final class AllPlaylistsContent implements Function2 {
  public final List playlists;
  public final float horizontalPadding;
  public final float verticalPadding;
  public final EventHelper eventHelper;
  public final Function3 onPlaylistSelected;
  public final Function0 onBack;
  /**
   * Passed to PlaylistCardGrid as given; no range check happens here.
   */
  public final int selectedIndex;
  public final int changed;

  public AllPlaylistsContent(List playlists, float horizontalPadding, float verticalPadding, EventHelper eventHelper,
      Function3 onPlaylistSelected, Function0 onBack, int selectedIndex, int changed) {
    this.playlists = playlists;
    this.horizontalPadding = horizontalPadding;
    this.verticalPadding = verticalPadding;
    this.eventHelper = eventHelper;
    this.onPlaylistSelected = onPlaylistSelected;
    this.onBack = onBack;
    this.selectedIndex = selectedIndex;
    this.changed = changed;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    Composer composer = (Composer) o;
    // Sets the lowest bit of the stored flags before they pass through updateChangedFlags, so a
    // stored 4 becomes 5.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
    AllPlaylistsKt.PlaylistCardGrid(playlists, horizontalPadding, verticalPadding, eventHelper, onPlaylistSelected,
        onBack, selectedIndex, composer, changedFlags);
    return Unit.INSTANCE;
  }
}
