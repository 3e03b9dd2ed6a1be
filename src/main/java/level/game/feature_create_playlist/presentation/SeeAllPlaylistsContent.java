/*
 * Keeps the arguments of SeeAllPlaylistItems, among them the list of selected items and the
 * snackbar state, and replays that call when Compose invokes it. The Composer comes from the first
 * invoke argument, and the second is ignored.
 */
package level.game.feature_create_playlist.presentation;

import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SeeAllPlaylistsContent implements Function2 {
  public final String query;
  public final List playlists;
  public final Function0 onCreate;
  public final ArrayList selectedItems;
  public final Function1 onSelect;
  public final SnackbarHostState snackbarState;

  public SeeAllPlaylistsContent(String query, List playlists, Function0 onCreate, ArrayList selectedItems,
      Function1 onSelect, SnackbarHostState snackbarState, int changed) {
    this.query = query;
    this.playlists = playlists;
    this.onCreate = onCreate;
    this.selectedItems = selectedItems;
    this.onSelect = onSelect;
    this.snackbarState = snackbarState;
  }

  @Override
  public final Object invoke(Object o, Object o1) {
    Composer composer = (Composer) o;
    // The flags are computed from the fixed value 196609, so they are the same on every call,
    // whatever changed was passed at construction.
    int changedFlags = RecomposeScopeImplKt.updateChangedFlags(196609);
    SeeAllPlaylistItemsKt.SeeAllPlaylistItems(query, playlists, onCreate, selectedItems, onSelect, snackbarState,
        composer, changedFlags);
    return Unit.INSTANCE;
  }
}
