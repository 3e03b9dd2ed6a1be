/*
 * Turns taps on activity items into analytics events plus navigation, with the branch fixed by
 * kind at construction. Each branch casts its three untyped arguments to the types and order it
 * expects, so a caller that passes them differently gets a ClassCastException. Kinds 0 to 3 log a
 * page visit or click through eventHelper and then open either the See All screen or
 * navigateToActivityDetails. Kind 4 and every other kind open the music player, or send a free
 * user to payment for a paid track. All branches return Unit.
 */
package level.game.utils

import level.game.navigateToPayment
import androidx.navigation.NavHostController
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.navigateToActivityDetails
import level.game.level_core.extensions.safeNavigate

// One class backs several activity callbacks; [kind] selects which one.
class ActivityActionHandler2(
    val levelContext: LevelContext,
    val eventHelper: EventHelper,
    val navController: NavHostController,
    val kind: Int,
) : Function3<Any, Any, Any, Any> {

    /**
     * Takes the same four values in a different parameter order and forwards them unchanged to the
     * primary constructor.
     */
    constructor(eventHelper: EventHelper, navController: NavHostController, levelContext: LevelContext, kind: Int) : this(levelContext, eventHelper, navController, kind)

    /**
     * Omits kind and fixes it to 1, so handlers built this way always run the activity-click
     * branch.
     */
    constructor(eventHelper: EventHelper, levelContext: LevelContext, navController: NavHostController) : this(levelContext, eventHelper, navController, 1)

    /**
     * Any kind other than 0 to 4, negative values included, runs the final music-player branch.
     */
    override fun invoke(p1: Any, p2: Any, p3: Any): Any = when (kind) {
        0 -> {
            @Suppress("UNCHECKED_CAST")
            val activitiesResponse = p1 as List<ActivityResponse>
            val title = p2 as String
            val subSec = p3 as String
            // Runs before navigation, so anything this sets in the shared levelContext is in place
            // when the See All screen opens; title is used only here.
            levelContext.updateSeeAllItem(title, activitiesResponse, false)
            
            eventHelper.pageVisitEvent(name = "See All", section = "Today", from = subSec)
            eventHelper.buttonClickedEvent(buttonName = "See All", imFrom = "Today", subSection = subSec )
            // The destination title is always "Today", whatever title the caller passed.
            navController.safeNavigate(Screens.SeeAllScreen(title = "Today"))
            Unit
        }
        1 -> {
            val isNewJourney = p1 as Boolean
            val activityResponse = p2 as ActivityResponse
            val section = p3 as String
            // For example, a section of "DFAD" gives imFrom "DFAD" and an empty subSection, and a
            // section of "Sleep" gives imFrom "Today" and subSection "Sleep".
            val imFrom = if (section == "DFAD") "DFAD" else "Today"
            val subSection = if (section != "DFAD") section else ""
            eventHelper.callPageVisitOnActivityClick(
                levelContext = levelContext,
                activity = activityResponse,
                imFrom = imFrom,
                subSection = subSection,

                )
            // The page visit distinguishes DFAD, while navigation always starts from "Today" with the raw section.
            navigateToActivityDetails(

                isNewJourney = isNewJourney,
                eventHelper = eventHelper,
                imFrom = "Today",
                subSection = section,
                navController = navController,
                levelContext = levelContext,
                activityResponse = activityResponse
            )
            Unit
        }
        2 -> {
            val activityResponse = p1 as ActivityResponse
            val imFrom = p2 as String
            val subSection = p3 as String
            val activityType = activityResponse.activityType
            val seriesId = activityResponse.seriesId
            // A page visit is logged only for type 2 with a positive seriesId, or for type 24. A
            // null or zero seriesId, or any other type, logs nothing before navigating.
            if (activityType == 2 && seriesId != null && seriesId > 0) eventHelper.pageVisitEvent(
                name = "Meditation Series List",
                section = "Mind",
                from = subSection
            ) else if (activityResponse.activityType == 24) eventHelper.pageVisitEvent(name = "Digi Mala", section = "Mind", from = subSection)

            // Passes through the imFrom the caller gave, unlike kind 3, which fixes it.
            navigateToActivityDetails(

                navController = navController,
                imFrom = imFrom,
                subSection = subSection,
                eventHelper = eventHelper,
                levelContext = levelContext,
                activityResponse = activityResponse

            )
            Unit
        }
        3 -> {
            val activityResponse = p1 as ActivityResponse
            val index = p2 as Int
            val subsection = p3 as String
            val activityType = activityResponse.activityType
            val seriesId = activityResponse.seriesId
            // Same checks as kind 2, plus a Meditation Timer visit for type 26.
            if (activityType == 2 && seriesId != null && seriesId > 0) eventHelper.pageVisitEvent(
                name = "Meditation Series List",
                section = "Mind",
                from = subsection
            )
            else if (activityType == 24) eventHelper.pageVisitEvent(name = "Digi Mala", section = "Mind", from = subsection)
            else if (activityType == 26) eventHelper.pageVisitEvent(name = "Meditation Timer", section = "Mind", from = subsection)
            // imFrom is always "Mind" here, and index goes on to the details navigation.
            navigateToActivityDetails(

                navController = navController,
                imFrom = "Mind",
                subSection = subsection,
                eventHelper = eventHelper,
                levelContext = levelContext,
                activityResponse = activityResponse,
                index = index

            )
            Unit
        }
        4 -> {
            val activityResponse = p1 as ActivityResponse
            val imFrom = p2 as String
            val subSection = p3 as String
            // Paid tracks send free users to the payment screen instead of the player.
            if (activityResponse.isPaid == 1 && levelContext.userType == LevelUserType.FREE) {
                eventHelper.pageVisitEvent("Payment", "Music")
                // The payment route is opened with source "Music" and no extra item.
                navigateToPayment("Music", null, 13, navController)
            } else {
                // The numeric id is turned into a string for the route argument, and the nav
                // options come from NavOptionsHandler kind 1.
                navController.safeNavigate(
                    Screens.MusicPlayerScreen(
                        imFrom = imFrom,
                        activityId = activityResponse.id.toString(),
                        subSection = subSection
                    ),
                    NavOptionsHandler(1)
                )
            }
            Unit
        }
        else -> {
            val activityResponse = p1 as ActivityResponse
            val imFrom = p2 as String
            val subSection = p3 as String
            // Same paid-track check as kind 4. The only difference is NavOptionsHandler kind 7 on
            // the player route.
            if (activityResponse.isPaid == 1 && levelContext.userType == LevelUserType.FREE) {
                eventHelper.pageVisitEvent("Payment", "Music")
                navigateToPayment("Music", null, 13, navController)
            } else {
                navController.safeNavigate(
                    Screens.MusicPlayerScreen(
                        imFrom = imFrom,
                        activityId = activityResponse.id.toString(),
                        subSection = subSection
                    ),
                    NavOptionsHandler(7)
                )
            }
            Unit
        }
    }
}
