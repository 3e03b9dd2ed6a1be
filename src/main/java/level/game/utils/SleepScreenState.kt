/*
 * Acts as a five-argument callback that opens the paginated "See All" list for sleep content. It
 * first stores the title and activities in the LevelContext, then logs page-visit and button
 * events, and finally navigates with the paging values.
 */
package level.game.utils

import androidx.navigation.NavHostController
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safeNavigate

/**
 * Implementing the function type lets an instance be passed wherever a callback of this shape is
 * expected.
 */
internal class SleepScreenState(
    private val eventHelper: EventHelper,
    private val navController: NavHostController
) : (String, List<ActivityResponse>, Int, Int, LevelContext) -> Unit {
    
    override fun invoke(
        title: String, 
        activities: List<ActivityResponse>,
        currentLimit: Int, 
        currentOffset: Int, 
        levelContext: LevelContext
    ) {
        // This runs before navigating, so the context already holds these items when the route is
        // pushed.
        levelContext.updateSeeAllItem(title, activities, false)
        eventHelper.pageVisitEvent("See All", "Sleep", "Recent")
        eventHelper.buttonClickedEvent("See All", "Sleep", "Recent")
        // currentLimit and currentOffset are forwarded unchanged. The sleep argument is always the
        // literal "sleep".
        navController.safeNavigate(
            Screens.PaginatedSeeAllScreen(
                title = title,
                currentLimit = currentLimit,
                currentOffset = currentOffset,
                sleep = "sleep"
            )
        )
    }
}
