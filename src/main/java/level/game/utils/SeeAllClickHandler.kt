/*
 * Handles clicks for several screens behind one two-argument callback, with variant choosing the
 * screen. Variants 0, 1, 3 and any other value take a section title and a list of activities. They
 * store both on LevelContext as the see-all item, log a page visit and a button click under "See
 * All" with that screen's name and the title, then navigate to the see-all screen for that name.
 * Variant 2, which the three-argument constructor selects, instead opens a single activity's
 * details using the caller's source name.
 */
package level.game.utils

import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function2
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.navigateToActivityDetails
import level.game.level_core.extensions.safeNavigate

/**
 * Click handler shared by several screens; [variant] selects which screen's behaviour is used.
 */
class SeeAllClickHandler(
    val levelContext: LevelContext,
    val eventHelper: EventHelper,
    val navController: NavHostController,
    val variant: Int,
) :
    Function2<Any?, Any?, Unit> {

    /**
     * Fixes variant 2, so invoke expects an ActivityResponse followed by a source string.
     */
    constructor(
        eventHelper: EventHelper,
        navController: NavHostController,
        levelContext: LevelContext,
    ) : this(levelContext, eventHelper, navController, 2)

    override fun invoke(first: Any?, second: Any?) {
        when (variant) {
            0 -> {
                val title = first as String
                val activityList = second as List<ActivityResponse?>
                // The list is stored on LevelContext before the events and the navigation run. The
                // cast accepts null entries in the list, but a null list throws.
                levelContext.updateSeeAllItem(title, activityList, false)
                eventHelper.pageVisitEvent("See All", "All Meditation Screen", title)
                eventHelper.buttonClickedEvent("See All", "All Meditation Screen", title)
                navController.safeNavigate(Screens.SeeAllScreen("All Meditation Screen"))
            }

            1 -> {
                val title = first as String
                val activityList = second as List<ActivityResponse?>
                levelContext.updateSeeAllItem(title, activityList, false)
                eventHelper.pageVisitEvent("See All", "Mantra Technique", title)
                eventHelper.buttonClickedEvent("See All", "Mantra Technique", title)
                navController.safeNavigate(Screens.SeeAllScreen("Mantra Technique"))
            }

            2 -> {
                val activity = first as ActivityResponse
                val fromWhere = second as String
                // This is the only branch that logs no event here. It passes "Coach Details" as
                // the sub-section and leaves the other navigation parameters at their defaults.
                navigateToActivityDetails(
                    levelContext = levelContext,
                    activityResponse = activity, eventHelper = eventHelper,
                    imFrom = fromWhere,
                    navController = navController,
                    subSection = "Coach Details"
                )
            }

            // Follows the same steps as variants 0 and 1, using "Coach Details" as the screen
            // name, the same label variant 2 uses as its sub-section.
            3 -> {
                val title = first as String
                val activityList = second as List<ActivityResponse?>
                levelContext.updateSeeAllItem(title, activityList, false)
                eventHelper.pageVisitEvent("See All", "Coach Details", title)
                eventHelper.buttonClickedEvent("See All", "Coach Details", title)
                navController.safeNavigate(Screens.SeeAllScreen("Coach Details"))
            }

            else -> {
                // Any variant above 3, or any negative one, uses the "Mind" screen name.
                val title = first as String
                val activities = second as List<ActivityResponse?>
                levelContext.updateSeeAllItem(title, activities, false)
                eventHelper.pageVisitEvent("See All", "Mind", title)
                eventHelper.buttonClickedEvent("See All", "Mind", title)
                navController.safeNavigate(Screens.SeeAllScreen("Mind"))
            }
        }
    }
}
