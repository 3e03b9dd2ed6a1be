/*
 * Maps a picked option name to a planner event. Kind 0 sends the matched option's id as a cuisine,
 * and other kinds send its title as a diet type. Empty labels send nothing, and unmatched names
 * still send id 0 or an empty title.
 */
package level.game.feature_body.presentation.screens

import level.game.feature_body.data.DietPreferenceOption
import level.game.feature_body.presentation.BodySectionEvents

class DietPreferenceSelector(val kind: Int, val options: List<DietPreferenceOption>, val callback: (BodySectionEvents) -> Unit) : (String) -> Unit {

    override operator fun invoke(label: String) {
        if (kind != 0) {
            if (label.isNotEmpty()) {
                val item = options.find { it.name == label }
                val title = item?.title ?: ""
                callback(BodySectionEvents.WorkoutPlannerDietTypeSelected(title))
            }
        } else {
            if (label.isNotEmpty()) {
                val item = options.find { it.name == label }
                val id = item?.id ?: 0
                callback(BodySectionEvents.WorkoutPlannerCuisineSelected(id))
            }
        }
    }
}
