/*
 * Closes the journey activity sheet as a no-argument callback. Both branches of invoke run the
 * same three steps in order. First they log a "Close" click labelled with the description day.
 * Then they dismiss any snackbar that snackbarHostState is showing. Last they send a
 * DescriptionCard event with false, null and false to onEvent. Any caseIndex value therefore gives
 * the same result.
 */
package level.game.feature_journey.presentation;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostState;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_journey.events.JourneyEvent;
import level.game.level_core.data.EventHelper;
import level.game.level_core.domain.Day;
import level.game.level_core.domain.JourneyResponse;

public final class JourneyCloseAction implements Function0 {
    // Selects which of the merged lambda bodies runs
    public final int caseIndex;

    public final EventHelper eventHelper;

    public final JourneyState journeyState;

    public final JourneyResponse journeyResponse;

    public final SnackbarHostState snackbarHostState;

    public final Function1 onEvent;

    /**
     * All five references are stored as given. invoke calls journeyState.getDescDay() each time it
     * runs, so the logged day reflects the state at click time, not at construction.
     */
    public JourneyCloseAction(EventHelper eventHelper, JourneyState journeyState, JourneyResponse journeyResponse, SnackbarHostState snackbarHostState, Function1 onEvent, int caseIndex) {
        this.caseIndex = caseIndex;
        this.eventHelper = eventHelper;
        this.journeyState = journeyState;
        this.journeyResponse = journeyResponse;
        this.snackbarHostState = snackbarHostState;
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                Day day = this.journeyState.getDescDay();
                // A null description day gives the label "null", because the ternary passes a null
                // Integer to String.valueOf.
                this.eventHelper.buttonClickedEvent("Close", "Journey Activity Sheet", String.valueOf(day != null ? Integer.valueOf(day.getDay()) : null), MapsKt.mapOf(new Pair("goal", this.journeyResponse.getJourneyName()), new Pair("subGoal", this.journeyResponse.getSubGoalTitle())));
                SnackbarData snackbarData = this.snackbarHostState.getCurrentSnackbarData();
                // getCurrentSnackbarData returns null when no snackbar is showing, and in that
                // case the dismiss is skipped.
                if (snackbarData != null) {
                    snackbarData.dismiss();
                }
                // This runs after the snackbar step, so any visible snackbar is dismissed before
                // the event reaches onEvent.
                this.onEvent.invoke(new JourneyEvent.DescriptionCard(false, null, false));
                return unit;
            default:
                Day day2 = this.journeyState.getDescDay();
                this.eventHelper.buttonClickedEvent("Close", "Journey Activity Sheet", String.valueOf(day2 != null ? Integer.valueOf(day2.getDay()) : null), MapsKt.mapOf(new Pair("goal", this.journeyResponse.getJourneyName()), new Pair("subGoal", this.journeyResponse.getSubGoalTitle())));
                SnackbarData snackbarData2 = this.snackbarHostState.getCurrentSnackbarData();
                if (snackbarData2 != null) {
                    snackbarData2.dismiss();
                }
                this.onEvent.invoke(new JourneyEvent.DescriptionCard(false, null, false));
                return unit;
        }
    }
}
