/*
 * Handles a tap on a favourite button in meditation screens. It reads the current favourite flag
 * from a MeditationDetailsUiState and shows a matching toast. It then logs an "Add Favorite" or
 * "Remove Favorite" click through EventHelper with the activity's id, name, category and
 * technique. Finally it sends MeditationScreenEvents.OnFavouriteToggled to the
 * MeditationViewModel. The flag is read before onEvent is called, so the toast and event name
 * follow the value held at click time. The kind decides the wording, the screen name and what
 * happens when no activity is present.
 */
package level.game.utils;

import android.content.Context;
import android.widget.Toast;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;

import level.game.feature_mind.presentation.states.MeditationDetailsUiState;
import level.game.feature_mind.presentation.states.MeditationScreenEvents;
import level.game.feature_mind.presentation.viewmodels.MeditationViewModel;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.ActivityResponse;

public final class FavouriteToggleAction implements Function0 {
    /**
     * 0 selects the series branch, 1 the Digi Mala branch, and any other value the generic
     * activity branch.
     */
    public final int kind;
    public final Context context;
    public final EventHelper eventHelper;
    // kind 0: firstState holds the activity and secondState the details; other kinds the other way round
    public final MutableState firstState;
    public final MutableState secondState;
    public final MeditationViewModel viewModel;

    public FavouriteToggleAction(Context context, EventHelper eventHelper, MutableState firstState, MutableState secondState, MeditationViewModel viewModel, int kind) {
        this.kind = kind;
        this.context = context;
        this.eventHelper = eventHelper;
        this.firstState = firstState;
        this.secondState = secondState;
        this.viewModel = viewModel;
    }

    /**
     * This shorthand constructor fixes kind at 0 and takes the view model before the two states,
     * unlike the general constructor, so argument lists are not interchangeable between them.
     */
    public FavouriteToggleAction(Context context, EventHelper eventHelper, MeditationViewModel viewModel, MutableState firstState, MutableState secondState) {
        this.kind = 0;
        this.context = context;
        this.eventHelper = eventHelper;
        this.viewModel = viewModel;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    // Builds the analytics parameters, reading the activity from the state for each entry
    private static Pair[] eventPairs(State activityState) {
        // A null activity gives the text "null" for each value, because String.valueOf of a null
        // object returns "null". The returned array therefore always holds the four keys id, name,
        // category and technique.
        ActivityResponse idSource = (ActivityResponse) activityState.getValue();
        // For example, an activity with id 42 gives the pair ("id", "42").
        Pair idPair = new Pair<>("id", String.valueOf(idSource != null ? Integer.valueOf(idSource.getId()) : null));
        ActivityResponse nameSource = (ActivityResponse) activityState.getValue();
        Pair namePair = new Pair<>("name", String.valueOf(nameSource != null ? nameSource.getName() : null));
        ActivityResponse categorySource = (ActivityResponse) activityState.getValue();
        Pair categoryPair = new Pair<>("category", String.valueOf(categorySource != null ? categorySource.getCategory() : null));
        ActivityResponse techniqueSource = (ActivityResponse) activityState.getValue();
        String technique = techniqueSource != null ? techniqueSource.getTechniqueName() : null;
        return new Pair[]{idPair, namePair, categoryPair, new Pair<>("technique", String.valueOf(technique))};
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                State activityState = firstState;
                // A null activity is replaced by a new empty ActivityResponse, so this branch
                // always sends the toggle event, while the other branches skip it.
                ActivityResponse getCurrentItem = (ActivityResponse) activityState.getValue();
                if (getCurrentItem == null) {
                    getCurrentItem = new ActivityResponse();
                }
                // secondState must hold a non-null MeditationDetailsUiState: a null value throws
                // NullPointerException, and another type throws ClassCastException.
                if (((MeditationDetailsUiState) secondState.getValue()).isMeditationFavorite()) {
                    Toast.makeText(context, "Series removed from favorites", Toast.LENGTH_SHORT).show();
                    // The parameters are read from firstState, not from the substituted empty
                    // response, so a missing activity logs "null" values here.
                    eventHelper.buttonClickedEvent("Remove Favorite", "Meditation Player", "Audio Controllers", MapsKt.mapOf(eventPairs(activityState)));

                } else {
                    Toast.makeText(context, "Series added to favorites", Toast.LENGTH_SHORT).show();
                    eventHelper.buttonClickedEvent("Add Favorite", "Meditation Player", "Audio Controllers", MapsKt.mapOf(eventPairs(activityState)));

                }
                // The toggle is sent only after the toast and analytics event, in every branch.
                MeditationScreenEvents setUpForSelectedSeries = new MeditationScreenEvents.OnFavouriteToggled(getCurrentItem, true);
                viewModel.onEvent(setUpForSelectedSeries);

                return Unit.INSTANCE;
            }
            case 1: {
                State detailsState = firstState;
                // From here on firstState is read as the details state and secondState as the
                // activity.
                if (((MeditationDetailsUiState) detailsState.getValue()).isMeditationFavorite()) {
                    Toast.makeText(context, "Digi Mala removed from favourites", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Digi Mala added to favourites", Toast.LENGTH_SHORT).show();
                }
                // The flag is read a second time and the button name derived from it. Both reads
                // happen before onEvent, so the logged name matches the toast shown above.
                String buttonName = ((MeditationDetailsUiState) detailsState.getValue()).isMeditationFavorite() ? "Remove Favorite" : "Add Favorite";
                State activityState = secondState;
                Map params = MapsKt.mapOf(eventPairs(activityState));
                eventHelper.buttonClickedEvent(buttonName, "Digi Mala Player", "Audio Controllers", params);
                // When the activity state is empty, no toggle event is sent, but the toast and the
                // analytics event have already fired.
                if ((ActivityResponse) activityState.getValue() != null) {
                    ActivityResponse current = (ActivityResponse) activityState.getValue();
                    if (current != null) {
                        MeditationScreenEvents toggled = new MeditationScreenEvents.OnFavouriteToggled(current, true);
                        viewModel.onEvent(toggled);
                    }
                }
                return Unit.INSTANCE;
            }
            // Works like kind 1, but with "Activity" wording in the toasts and "Meditation Player"
            // as the screen name.
            default: {
                State detailsState = firstState;
                if (((MeditationDetailsUiState) detailsState.getValue()).isMeditationFavorite()) {
                    Toast.makeText(context, "Activity removed from favourites", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(context, "Activity added to favourites", Toast.LENGTH_SHORT).show();
                }
                String buttonName = ((MeditationDetailsUiState) detailsState.getValue()).isMeditationFavorite() ? "Remove Favorite" : "Add Favorite";
                State activityState = secondState;
                Map params = MapsKt.mapOf(eventPairs(activityState));
                eventHelper.buttonClickedEvent(buttonName, "Meditation Player", "Audio Controllers", params);
                ActivityResponse current = (ActivityResponse) activityState.getValue();
                // The toggle is skipped for a null activity, after the toast and event have been
                // shown and logged.
                if (current != null) {
                    MeditationScreenEvents toggled = new MeditationScreenEvents.OnFavouriteToggled(current, true);
                    viewModel.onEvent(toggled);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
