/*
 * Serves as a Compose content body held as a Function2 that draws one of three full screens,
 * selected by the constructor. Mode 0 draws WorkoutSeriesScreen, mode 1 draws
 * FavoriteScreenContent and mode 2 draws PostSupportIssueScreen. events, onBack, onFirst,
 * onSecond, onRefresh and changedFlags keep their types in all modes. title, state, filters,
 * sortOrder, onSelect and label change type by mode and are cast back in invoke. Every branch
 * passes the stored flags ORed with 1 and a trailing 0.
 */
package level.game.feature_body.presentation.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import level.game.feature_body.presentation.states.WorkoutSeriesScreenState;
import level.game.feature_favourites.presentation.FavoriteScreenKt;
import level.game.feature_favourites.presentation.FavoriteScreenUiState;
import level.game.feature_support.events.SupportState;
import level.game.feature_support.presentation.PostSupportIssueScreenKt;
import level.game.level_core.data.EventHelper;

public final class ScreenRouteComposable implements Function2 {
    /**
     * 0 for the workout-series constructor, 1 for the favorites constructor and 2 for the
     * support-issue constructor; any value above 1 takes the support branch.
     */
    public final int mode;
    /**
     * A String in modes 0 and 2, a FavoriteScreenUiState in mode 1.
     */
    public final Object title;
    public final EventHelper events;
    public final Function0 onBack;
    /**
     * A WorkoutSeriesScreenState in mode 0, a Function2 in mode 1 and a NavHostController in mode
     * 2.
     */
    public final Object state;
    public final Function1 onFirst;
    public final Function1 onSecond;
    /**
     * A Map in modes 0 and 1, a String in mode 2.
     */
    public final Object filters;
    /**
     * A Map in mode 0, a Function2 in mode 1 and a SupportState in mode 2.
     */
    public final Object sortOrder;
    public final Function0 onRefresh;
    /**
     * A Function1 in modes 0 and 1, a String in mode 2.
     */
    public final Object onSelect;
    /**
     * A String in modes 0 and 2, a Function3 in mode 1.
     */
    public final Object label;
    /**
     * The caller's changed flags; because the field is final, each invoke ORs it with 1 again
     * without changing the stored value.
     */
    public final int changedFlags;

    /**
     * Sets mode 0 and stores the arguments in WorkoutSeriesScreen's parameter order, so invoke can
     * pass them straight through.
     */
    public ScreenRouteComposable(String str, EventHelper eventHelper, Function0 onBack, WorkoutSeriesScreenState workoutSeriesScreenState, Function1 onFirst, Function1 onSecond, Map map, Map map2, Function0 onRefresh, Function1 function13, String str2, int changedFlags) {
        this.mode = 0;
        this.title = str;
        this.events = eventHelper;
        this.onBack = onBack;
        this.state = workoutSeriesScreenState;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.filters = map;
        this.sortOrder = map2;
        this.onRefresh = onRefresh;
        this.onSelect = function13;
        this.label = str2;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // These casts only succeed for an object built by the mode 0 constructor.
                String str = (String) this.title;
                WorkoutSeriesScreenState workoutSeriesScreenState = (WorkoutSeriesScreenState) this.state;
                Map map = (Map) this.filters;
                Map map2 = (Map) this.sortOrder;
                Function1 function1 = (Function1) this.onSelect;
                String str2 = (String) this.label;
                // Every mode ORs changedFlags with 1 before calling updateChangedFlags. For example,
                // 8 becomes 9.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // The trailing 0 is passed unchanged, and the composer goes right before the
                // flags.
                WorkoutSeriesScreenKt.WorkoutSeriesScreen(str, this.events, this.onBack, workoutSeriesScreenState, this.onFirst, this.onSecond, map, map2, this.onRefresh, function1, str2, composer, changed, 0);
                return Unit.INSTANCE;
            case 1:
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).getClass();
                FavoriteScreenUiState favoriteScreenUiState = (FavoriteScreenUiState) this.title;
                Function1 function13 = (Function1) this.onSelect;
                Function3 function3 = (Function3) this.label;
                Map map3 = (Map) this.filters;
                // In mode 1, state and sortOrder both hold Function2 values, passed in that order
                // after the map.
                Function2 function2 = (Function2) this.state;
                Function2 function22 = (Function2) this.sortOrder;
                // The four shared callbacks go first here, ahead of the UI state, unlike the other
                // two modes.
                FavoriteScreenKt.FavoriteScreenContent(this.events, this.onBack, this.onFirst, this.onSecond, favoriteScreenUiState, function13, function3, map3, function2, function22, this.onRefresh, composer3, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
            default:
                Composer composer5 = (Composer) obj;
                ((Integer) obj2).getClass();
                NavHostController navHostController = (NavHostController) this.state;
                String str3 = (String) this.title;
                String str4 = (String) this.label;
                String str5 = (String) this.onSelect;
                String str6 = (String) this.filters;
                // In this mode sortOrder holds the SupportState, which is passed between onFirst
                // and onSecond.
                SupportState supportState = (SupportState) this.sortOrder;
                int changed2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                // onBack, onFirst, the support state, onSecond and onRefresh follow the four
                // strings in this order.
                PostSupportIssueScreenKt.PostSupportIssueScreen(this.events, navHostController, str3, str4, str5, str6, this.onBack, this.onFirst, supportState, this.onSecond, this.onRefresh, composer5, changed2, 0);
                return Unit.INSTANCE;
        }
    }

    /**
     * Sets mode 2: title, label, onSelect and filters hold the four strings in that argument
     * order, and state holds the navigation controller.
     */
    public ScreenRouteComposable(EventHelper eventHelper, NavHostController navHostController, String str, String str2, String str3, String str4, Function0 onBack, Function1 onFirst, SupportState supportState, Function1 onSecond, Function0 onRefresh, int changedFlags) {
        this.mode = 2;
        this.events = eventHelper;
        this.state = navHostController;
        this.title = str;
        this.label = str2;
        this.onSelect = str3;
        this.filters = str4;
        this.onBack = onBack;
        this.onFirst = onFirst;
        this.sortOrder = supportState;
        this.onSecond = onSecond;
        this.onRefresh = onRefresh;
        this.changedFlags = changedFlags;
    }

    /**
     * Sets mode 1: title holds the UI state, label the Function3, and state and sortOrder the two
     * Function2 callbacks.
     */
    public ScreenRouteComposable(EventHelper eventHelper, Function0 onBack, Function1 onFirst, Function1 onSecond, FavoriteScreenUiState favoriteScreenUiState, Function1 function13, Function3 function3, Map map, Function2 function2, Function2 function22, Function0 onRefresh, int changedFlags) {
        this.mode = 1;
        this.events = eventHelper;
        this.onBack = onBack;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.title = favoriteScreenUiState;
        this.onSelect = function13;
        this.label = function3;
        this.filters = map;
        this.state = function2;
        this.sortOrder = function22;
        this.onRefresh = onRefresh;
        this.changedFlags = changedFlags;
    }
}
