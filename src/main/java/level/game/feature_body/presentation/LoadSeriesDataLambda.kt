/*
 * Applies a loaded series resource to the series screen state, but only when both the series and
 * its workout list are non-null; otherwise the state is left untouched. It first writes the series
 * details, workouts and product into _seriesScreenFlow. It then launches four coroutines on the
 * given scope for activities, download states, favourite status and DND handling, and finally
 * stores the completion fraction.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.data.SeriesItems
import level.game.level_core.networking.Resource

internal suspend fun loadSeriesDataLambda(
    scope: CoroutineScope,
    resource: Resource<SeriesItems>,
    viewModel: BodySectionViewModel,
    seriesId: String,
) {

    val series = resource.data
    val seriesWorkouts = series?.data

    if (series != null && seriesWorkouts != null) {
        viewModel._seriesScreenFlow.update {
            it.copy(
                currentSeriesItem = series.seriesDetails,
                seriesItems = seriesWorkouts,
                superSoulProduct = series.supersoulProduct
            )
        }

        // The launched jobs run independently of this function, so their state updates may land
        // before or after the completion fraction is written.
        scope.launch { viewModel.loadSeriesActivities(resource) }

        scope.launch { viewModel.loadSeriesDownloadStates(resource) }

        scope.launch { loadSeriesFavouriteLambda(viewModel, seriesId) }

        scope.launch { loadSeriesDndLambda(viewModel) }


        // progress = completed workouts / all workouts of the series
        val completedItems = seriesWorkouts.count { it.completed == true }
        // An empty list yields 0f rather than 0/0, which would be NaN; for example, 3 of 4
        // completed gives 0.75f.
        val finalResult = if (seriesWorkouts.isEmpty()) 0f else completedItems.toFloat() / seriesWorkouts.size.toFloat()
        viewModel._seriesScreenFlow.update {
            it.copy(completedSeriesPercent = finalResult)
        }
    }

}
