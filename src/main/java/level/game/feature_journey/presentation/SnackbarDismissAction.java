/*
 * Dismisses the currently shown snackbar, if there is one, and then sends a DescriptionCard event
 * with false, null and false to onEvent. Both branches of invoke are identical, so caseIndex does
 * not change the outcome.
 */
package level.game.feature_journey.presentation;

import androidx.compose.material3.SnackbarData;
import androidx.compose.material3.SnackbarHostState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import level.game.feature_journey.events.JourneyEvent;

public final class SnackbarDismissAction implements Function0 {
    // Selects which of the merged lambda bodies runs
    public final int caseIndex;

    public final SnackbarHostState snackbarHostState;

    public final Function1 onEvent;

    public SnackbarDismissAction(SnackbarHostState snackbarHostState, Function1 onEvent, int caseIndex) {
        this.caseIndex = caseIndex;
        this.snackbarHostState = snackbarHostState;
        this.onEvent = onEvent;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                SnackbarData snackbarData = this.snackbarHostState.getCurrentSnackbarData();
                // When no snackbar is showing, getCurrentSnackbarData is null and only the event
                // is sent.
                if (snackbarData != null) {
                    snackbarData.dismiss();
                }
                // Unlike the journey close handler, this path records no analytics event.
                this.onEvent.invoke(new JourneyEvent.DescriptionCard(false, null, false));
                return unit;
            default:
                SnackbarData snackbarData2 = this.snackbarHostState.getCurrentSnackbarData();
                if (snackbarData2 != null) {
                    snackbarData2.dismiss();
                }
                this.onEvent.invoke(new JourneyEvent.DescriptionCard(false, null, false));
                return unit;
        }
    }
}
