/*
 * Passes the category's activities to updateSeriesActivitiesLikedState; when the response has no
 * data or no activities, nothing is updated.
 */
package level.game.feature_body.presentation

import level.game.feature_body.data.CategorisedResponse
import level.game.level_core.networking.Resource

internal suspend fun BodySectionViewModel.updateLikedStates(allActivitiesInCategory: Resource<CategorisedResponse>) {
    allActivitiesInCategory.data?.activities?.let { activityList ->
        updateSeriesActivitiesLikedState(activityList)
    }
}
