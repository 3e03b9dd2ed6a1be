/*
 * Ensures a diet type is chosen once diet options exist, reading edited values before saved
 * answers. With no type set, the first option's title is sent; with a type but no name, the stored
 * type is sent again. Nothing is sent when that first title is empty or null.
 */
package level.game.feature_body.presentation.screens

import level.game.feature_body.data.WorkoutPlannerDietPreference
import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.states.WorkoutPlannerState

internal class DietSelectionEffect(
    private val dietPreference: WorkoutPlannerDietPreference?,
    private val plannerState: WorkoutPlannerState,
    private val onEvent: (BodySectionEvents) -> Unit,
) {
    fun execute() {
        val dietaryTypes = dietPreference?.options
        if (!dietaryTypes.isNullOrEmpty()) {
            val currentDietaryType = plannerState.editedValues?.dietaryType ?: plannerState.answers.dietaryType
            val currentDietTypeName = plannerState.editedValues?.dietTypeName ?: plannerState.answers.dietTypeName

            if (currentDietaryType.isNullOrEmpty()) {
                val firstDietOption = dietaryTypes.firstOrNull()?.title ?: ""
                if (firstDietOption.isNotEmpty()) {
                    onEvent(BodySectionEvents.WorkoutPlannerDietTypeSelected(firstDietOption))
                }
            } else if (currentDietTypeName.isNullOrEmpty()) {
                // Here the type string itself is passed to the selection event.
                onEvent(BodySectionEvents.WorkoutPlannerDietTypeSelected(currentDietaryType))
            }
        }
    }
}
