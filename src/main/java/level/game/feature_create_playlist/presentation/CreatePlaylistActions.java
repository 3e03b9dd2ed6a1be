/*
 * Packs six playlist-screen actions into one no-argument function. kind picks the branch, and
 * first and second carry its inputs. Kinds 0 to 4 cast the captured objects to fixed types, and
 * every other kind value falls to the default branch. Each branch either forwards a derived value
 * to a captured callback or navigates with a captured controller, then returns Unit.
 */
package level.game.feature_create_playlist.presentation;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;
import androidx.navigation.NavHostController;

import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import level.game.feature_create_playlist.dto.UserPlaylistData;
import level.game.level_core.constants.Screens;
import level.game.level_core.domain.ActivityResponse;
import level.game.level_core.extensions.ActivityNavigationKt;

public final class CreatePlaylistActions implements Function0 {
  // Selects which action this instance runs; first and second are its captured values
  public final int kind;
  public final Object first;
  public final Object second;

  /**
   * Nothing ties kind to the types of first and second, so a mismatch shows up as a
   * ClassCastException only when invoke runs.
   */
  public CreatePlaylistActions(int kind, Object first, Object second) {
    this.kind = kind;
    this.first = first;
    this.second = second;
  }

  @Override
  public final Object invoke() {
    switch (kind) {
      case 0: {
        // Passes 5 while the counter is zero, otherwise 3
        ((Function1) first).invoke(((MutableIntState) second).getIntValue() == 0 ? 5 : 3);
        return Unit.INSTANCE;
      }
      case 1: {
        CreatePlaylistState state = (CreatePlaylistState) first;
        Function0 onContinue = (Function0) second;
        // With no playlist data the continue callback is never run.
        if (!((Collection) state.getPlaylistData()).isEmpty()) {
          onContinue.invoke();
        }
        return Unit.INSTANCE;
      }
      case 2: {
        Function1 onEventTriggered = (Function1) first;
        String query = (String) second;
        // Wraps the captured query, unchanged, in an OnSearch event for the callback.
        onEventTriggered.invoke(new CreatePlaylistEvents.OnSearch(query));
        return Unit.INSTANCE;
      }
      case 3: {
        State screenState = (MutableState) first;
        NavHostController navController = (NavHostController) second;
        // The state is read when the action runs, not when it is built, so the latest selection is
        // used. With no selection nothing happens.
        ActivityResponse selectedActivity = ((UserPlaylistScreenState) screenState.getValue()).getSelectedActivity();
        if (selectedActivity != null) {
          // Activities in a series are rated by series id, others by their own id
          Integer seriesId = selectedActivity.getSeriesId();
          // The test holds only for a non-null, non-zero series id: 12 gives "12", while 0 or null
          // gives "".
          String seriesIdText = (seriesId == null || seriesId.intValue() != 0) && selectedActivity.getSeriesId() != null
              ? String.valueOf(selectedActivity.getSeriesId()) : "";
          Integer seriesIdAgain = selectedActivity.getSeriesId();
          // Mirrors the series test, so exactly one id text is non-empty. For example, series 12
          // gives "", while series 0 with id 45 gives "45".
          String activityIdText = (seriesIdAgain == null || seriesIdAgain.intValue() != 0)
              && selectedActivity.getSeriesId() != null ? "" : String.valueOf(selectedActivity.getId());
          String name;
          String insideImage;
          String secondName;
          String coachName;
          // A null name, inside image or coach name becomes an empty string. The name fills two
          // route fields, and the null, "Playlist" and 16 arguments are fixed.
          ActivityNavigationKt.safeNavigate(navController,
              new Screens.JourneyRatingPage((name = selectedActivity.getName()) == null ? "" : name,
                  (insideImage = selectedActivity.getInsideImage()) == null ? "" : insideImage,
                  (secondName = selectedActivity.getName()) == null ? "" : secondName,
                  (coachName = selectedActivity.getCoachName()) == null ? "" : coachName, null, seriesIdText,
                  activityIdText, "Playlist", 16));
        }
        return Unit.INSTANCE;
      }
      case 4: {
        UserPlaylistScreenState state = (UserPlaylistScreenState) first;
        Function2 onSelectQuiz = (Function2) second;
        ActivityResponse selectedActivity = state.getSelectedActivity();
        UserPlaylistData playlistData = state.getPlaylistData();
        if (selectedActivity != null) {
          String playlistId = String.valueOf(playlistData != null ? Integer.valueOf(playlistData.getPlaylistId()) : null);
          // Position stays 0 when there is no playlist data, no list, or the selection is missing
          // from the list (indexOf gives -1). A selection at index 3 gives 3.
          int position = 0;
          if (playlistData != null) {
            List<ActivityResponse> playlist = playlistData.getPlaylist();
            if (playlist != null) {
              int indexOf = playlist.indexOf(selectedActivity);
              if (indexOf >= 0) {
                position = indexOf;
              }
            }
          }
          onSelectQuiz.invoke(playlistId, position);
        }
        return Unit.INSTANCE;
      }
      // Handles every kind outside 0 to 4 by casting second to ActivityResponse and passing it to
      // the captured callback.
      default: {
        ((Function1) first).invoke((ActivityResponse) second);
        return Unit.INSTANCE;
      }
    }
  }
}
