/*
 * Handlers for an activity's options sheet: each logs a button-click analytics event, then turns
 * the chosen ActivityResponse into a single BodySectionEvents sent to the view model, so the click
 * is recorded before the view model acts on it.
 */
package level.game.feature_body.presentation.screens

import android.content.Context
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

class ShareActivityHandler(
    private val events: EventHelper,
    private val viewModel: BodySectionViewModel,
) : (Context, ActivityResponse) -> Unit {
    /**
     * The context parameter is unused here; the share is always sent with isSeries false and with
     * the numeric id converted to text.
     */
    override fun invoke(context: Context, selectedActivity: ActivityResponse) {
        events.buttonClickedEvent("Share", "Workout Category Details", "Activity Options Bottom Sheet")
        // A null category or name becomes an empty string.
        viewModel.onEvent(
            BodySectionEvents.OnUrlShared(
                category = selectedActivity.category ?: "",
                id = selectedActivity.id.toString(),
                isSeries = false,
                name = selectedActivity.name ?: "",
            )
        )
    }
}

class DeleteActivityHandler(
    private val events: EventHelper,
    private val viewModel: BodySectionViewModel,
) : (Context, ActivityResponse) -> Unit {
    override fun invoke(context: Context, selectedActivity: ActivityResponse) {
        events.buttonClickedEvent("Delete", "Workout Category Details", "Activity Options Bottom Sheet")
        // The Context is handed on inside the event itself, whereas sharing ignores it.
        viewModel.onEvent(BodySectionEvents.DeleteSingleWorkout(context, selectedActivity))
    }
}
