/*
 * Makes sure a cuisine is chosen once diet options exist, reading edited values before saved
 * answers. An unset cuisine defaults to the first option's id, while a set id with no name is sent
 * again to the same selection event.
 */
package level.game.feature_body.presentation.screens

import level.game.feature_body.data.WorkoutPlannerDietPreference
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.states.WorkoutPlannerState

internal class CuisineSelectionEffect(
    private val dietPreference: WorkoutPlannerDietPreference?,
    private val plannerState: WorkoutPlannerState,
    private val onEvent: (BodySectionEvents) -> Unit,
) {
    fun execute() {
        val cuisines = dietPreference?.options
        if (!cuisines.isNullOrEmpty()) {
            // Zero means no cuisine is chosen, including when both sources are null.
            val currentCuisine = plannerState.editedValues?.cuisine ?: plannerState.answers.cuisine ?: 0
            val currentCuisineName = plannerState.editedValues?.cuisineName ?: plannerState.answers.cuisineName
            
            if (currentCuisine == 0) {
                onEvent(BodySectionEvents.WorkoutPlannerCuisineSelected(cuisines.firstOrNull()?.id ?: 0))
            } else if (currentCuisineName.isNullOrEmpty()) {
                onEvent(BodySectionEvents.WorkoutPlannerCuisineSelected(currentCuisine))
            }
        }
    }
}
