/*
 * Turns a three-argument click callback into an activity navigation or a download, choosing the
 * behaviour from variant. The favourites constructor always sets variant 3, and the see-all
 * constructor passes its caller's variant through. Variants 0 to 2 read the arguments as an
 * activity and two flags. They log a page visit under "See All" with the payload string, then open
 * the activity details screen with the activity's category, or an empty string if it has none. Any
 * other variant casts the payload to the favourites view model and starts a download with three
 * callback objects built from the stored helpers.
 */
package level.game.utils

import android.content.Context
import androidx.navigation.NavHostController
import kotlin.jvm.functions.Function3
import level.game.feature_favourites.presentation.FavouritesViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.navigateToActivityDetails

/**
 * Activity click handler; [payload] is the see-all title for variants 0 to 2
 * and the favourites view model for variant 3.
 */
class ActivityClickHandler2 private constructor(
    val variant: Int,
    val payload: Any,
    val levelContext: LevelContext,
    val eventHelper: EventHelper,
    val navController: NavHostController,
) :
    Function3<Any?, Any?, Any?, Unit> {

    /**
     * Favourites entry point. It fixes variant 3, so invoke takes the download branch, where the
     * arguments must be a Context, a Function1 and an ActivityResponse, in that order.
     */
    constructor(
        favouritesViewModel: FavouritesViewModel,
        levelContext: LevelContext,
        eventHelper: EventHelper,
        navController: NavHostController,
    ) : this(3, favouritesViewModel, levelContext, eventHelper, navController)

    /**
     * See-all entry point. The variant must be 0, 1 or 2, because any other value sends the title
     * string to the FavouritesViewModel cast, which throws ClassCastException.
     */
    constructor(
        eventHelper: EventHelper,
        levelContext: LevelContext,
        seeAllDetails: String,
        navController: NavHostController,
        variant: Int,
    ) : this(variant, seeAllDetails, levelContext, eventHelper, navController)

    /**
     * Argument order depends on the branch: for 0 to 2 it is activity, fromGetStarted, fromHome,
     * and for the rest it is context, download callback, activity. Every cast is non-null, so a
     * null or wrongly typed argument throws before any event is logged.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (variant) {
            0 -> {
                val seeAllDetails = payload as String
                val activity = first as ActivityResponse
                val fromGetStarted = second as Boolean
                val fromHome = third as Boolean
                // The page visit is logged before navigation, with "See All" as the source and the
                // payload title unchanged as the detail.
                eventHelper.callPageVisitOnActivityClick(levelContext, activity, "See All", seeAllDetails)

                navigateToActivityDetails(
                    levelContext = levelContext,
                    activityResponse = activity, eventHelper = eventHelper,
                    fromGetStarted = fromGetStarted,
                    imFrom = "See All",
                    fromHome = fromHome,
                    navController = navController,
                    changeCategory = activity.category.orEmpty()
                )
            }

            // Runs the same steps as variant 0, with the title passed through unchanged.
            1 -> {
                val seeAllDetails = payload as String
                val activity = first as ActivityResponse
                val fromGetStarted = second as Boolean
                val fromHome = third as Boolean
                eventHelper.callPageVisitOnActivityClick(levelContext, activity, "See All", seeAllDetails)

                navigateToActivityDetails(
                    levelContext = levelContext,
                    activityResponse = activity, eventHelper = eventHelper,
                    fromGetStarted = fromGetStarted,
                    imFrom = "See All",
                    fromHome = fromHome,
                    navController = navController,
                    changeCategory = activity.category.orEmpty()
                )
            }

            2 -> {
                var seeAllDetails = payload as String
                val activity = first as ActivityResponse
                val fromGetStarted = second as Boolean
                val fromHome = third as Boolean
                // Body activities are reported under the series name, or as "Workout" outside a series
                if (seeAllDetails == "Body") {
                    // For example, the title "Body" with seriesId 5 is reported as the activity's
                    // name, or "" if it has no name. A seriesId of 0, a negative one or null is
                    // reported as "Workout". Any title other than "Body" is left unchanged.
                    seeAllDetails = if (activity.seriesId != null) {
                        if ((activity.seriesId ?: 0) > 0) {
                            activity.name ?: ""
                        } else {
                            "Workout"
                        }
                    } else {
                        "Workout"
                    }
                }
                // Uses the possibly rewritten title, so only the logged detail differs from
                // variants 0 and 1; navigation is identical.
                eventHelper.callPageVisitOnActivityClick(levelContext, activity, "See All", seeAllDetails)

                navigateToActivityDetails(
                    levelContext = levelContext,
                    activityResponse = activity, eventHelper = eventHelper,
                    fromGetStarted = fromGetStarted,
                    imFrom = "See All",
                    fromHome = fromHome,
                    navController = navController,
                    changeCategory = activity.category.orEmpty()
                )
            }

            else -> {
                val favouritesViewModel = payload as FavouritesViewModel
                val context = first as Context
                // Only checked for null, the callback itself is not used here
                val downloadAvai = second as Function1<*, *>
                val activity = third as ActivityResponse
                // The view model and the callbacks built here all receive the same activity and
                // context. Each click builds new callback objects, so only the stored helpers are
                // shared between clicks.
                favouritesViewModel.downloadActivity(
                    activity,
                    context,
                    DownloadNavigationCallback(context, levelContext, eventHelper, navController, 1),
                    DownloadActivityCallback(levelContext, context, favouritesViewModel, activity, 11),
                    DownloadEventCallback(levelContext, context, eventHelper, navController)
                )
            }
        }
    }
}
