/*
 * Suspend block for LaunchedEffect that logs a button-click event and then a page-visit event,
 * both tagged Filter Bottom Sheet and Coach Details, with the filter's title.
 */
package level.game.feature_mind.presentation.screens

import kotlinx.coroutines.CoroutineScope
import level.game.level_core.data.EventHelper
import level.game.level_core.data.FilterResponse

internal class CoachDetailsPageEffect(
    val eventHelper: EventHelper,
    val filterResponse: FilterResponse
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        eventHelper.buttonClickedEvent("Filter Bottom Sheet", "Coach Details", filterResponse.title)
        eventHelper.pageVisitEvent("Filter Bottom Sheet", "Coach Details", filterResponse.title)
    }
}
