/*
 * Turns activity clicks into analytics events followed by navigation to the activity details
 * screen. ActivityClickHandler serves the festival screen and SleepActivityClickHandler serves the
 * sleep top banner. Both implement the same three-argument click signature (activity, source,
 * section), so either can be passed where that callback type is expected.
 */
package level.game.feature_festival.presentation

import androidx.navigation.NavHostController
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getFormattedCategoryStringForThisActivity
import level.game.level_core.extensions.navigateToActivityDetails

/**
 * Handles activity click actions within the festival screen
 */
class ActivityClickHandler(
    private val eventHelper: EventHelper,
    private val navController: NavHostController,
    private val levelContext: LevelContext
) : Function3<ActivityResponse, String, String, Unit> {
    /**
     * Implementing Function3 lets an instance be passed directly as the (activity, imFrom,
     * section) click callback; the events and navigation name the festive screen as the source.
     */
    override fun invoke(activity: ActivityResponse, imFrom: String, section: String) {
        // Activities whose formatted category is "Digi Mala" skip this page-visit event. The
        // activity-click event and the navigation below still run for them.
        if (activity.getFormattedCategoryStringForThisActivity() != "Digi Mala") {
            eventHelper.pageVisitEvent(
                activity.getFormattedCategoryStringForThisActivity(),
                "Festive Event Screen",
                section
            )
        }
        // This event fires for every activity, whatever its category, before navigation starts.
        eventHelper.callPageVisitOnActivityClick(
            levelContext = levelContext,
            activity = activity,
            imFrom = "Festive Event Screen",
            subSection = section
        )
        // Navigation comes last, after the events above have been sent.
        navigateToActivityDetails(
            eventHelper = eventHelper,
            imFrom = "Festive Event Screen",
            subSection = section,
            navController = navController,
            activityResponse = activity,
            levelContext = levelContext
        )
    }
}

/**
 * Handles activity click actions from the sleep top banner
 */
class SleepActivityClickHandler(
    private val eventHelper: EventHelper,
    private val navController: NavHostController,
    private val levelContext: LevelContext
) : Function3<ActivityResponse, String, String, Unit> {
    /**
     * Picks the page name from the activity's series id, sends one banner event, then opens the
     * activity details.
     */
    override fun invoke(activity: ActivityResponse, imFrom: String, subSection: String) {
        // A null or non-positive series id gives "Sleep". For example, seriesId 5 yields "Sleep
        // Series List", while 0 or null yields "Sleep".
        val pageName = if (activity.seriesId != null && (activity.seriesId ?: 0) > 0) {
            "Sleep Series List"
        } else {
            "Sleep"
        }
        // The source "Sleep" and the section "Sleep Top Banner" are fixed here, whatever the
        // caller passed.
        eventHelper.pageVisitEvent(pageName, "Sleep", "Sleep Top Banner")
        // Unlike the festival handler, this passes the caller's own imFrom and subSection through
        // to navigation.
        navigateToActivityDetails(
            eventHelper = eventHelper,
            imFrom = imFrom,
            subSection = subSection,
            navController = navController,
            activityResponse = activity,
            levelContext = levelContext
        )
    }
}
