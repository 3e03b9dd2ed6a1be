/*
 * Starts loading workout categories in the given scope and requests single-workout data for the
 * stored id.
 */
package level.game.utils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import level.game.feature_body.presentation.BodySectionEvents
import level.game.feature_body.presentation.BodySectionViewModel

class WorkoutIdEffect(
    private val bodySectionViewModel: BodySectionViewModel,
    private val workoutId: String,
) {
    fun run(coroutineScope: CoroutineScope) {
        coroutineScope.launch {
            LoadWorkoutCategoriesJob(bodySectionViewModel).run()
        }
        // Sent as soon as launch returns, without waiting for the category load to finish.
        bodySectionViewModel.onEvent(BodySectionEvents.GetSingleWorkoutData(workoutId))
    }
}
