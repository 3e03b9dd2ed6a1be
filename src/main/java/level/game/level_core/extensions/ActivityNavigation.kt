/*
 * Routes a tapped or deep-linked activity to its player or detail screen, and wraps Navigation
 * component calls so their exceptions never reach the caller. navigateToActivityDetails works in
 * one of two modes. With no ActivityResponse it switches on activityTypeFromDeeplink and builds
 * routes from the deeplink id strings. With a response it first applies the free-user paywall
 * check and then switches on response.activityType. Either way the journey fields (journeyId,
 * stageId, subGoal and the flags) are copied unchanged into the chosen Screens route and passed to
 * one of the safeNavigate overloads, while the safePopBackStack variants pop and, when nothing can
 * be popped, reset the stack to the home screen.
 */
package level.game.level_core.extensions

import android.net.Uri
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import androidx.navigation.NavOptions
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.Navigator
import androidx.navigation.navOptions
import level.game.navigateToPayment
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse

/**
 * Looks up the back stack entry for a string route. getBackStackEntry throws when no entry
 * matches, so any exception becomes null and callers must null-check instead of catching.
 */
fun NavController.getSafeBackStackEntry(route: String): NavBackStackEntry? {
    return try {
        this.getBackStackEntry(route)
    } catch (_: Exception) {
        // Null means the route is not on the back stack or the lookup failed for another reason;
        // the two cases are not told apart.
        null
    }
}

/**
 * Type-safe counterpart of the lookup above. The reified T lets getBackStackEntry<T> resolve the
 * route class at the call site, which is why the function must be inline. A missing entry yields
 * null instead of an exception.
 */
inline fun <reified T : Any> NavHostController.getSafeBackStackEntry(): NavBackStackEntry? {
    return try {
        this.getBackStackEntry<T>()
    } catch (_: Exception) {
        null
    }
}

/**
 * Picks and opens the screen for one activity. The caller supplies either activityResponse or,
 * leaving it null, the deeplink trio activityTypeFromDeeplink, activityIdFromDeeplink and
 * seriesIdFromDeeplink. Journey fields default to empty strings and false and are passed as given
 * to every route that takes them. imFrom and subSection are forwarded to the target screen and,
 * for paid items, to the payment page event. Nothing is returned, and a failed navigation is
 * dropped silently by safeNavigate.
 */
fun navigateToActivityDetails(
    journeyId: String = "",
    journeyName: String="",
    stageId: String="",
    subGoal: String="",
    subGoalName: String="",
    isJourneyCompletedCall:Boolean = false,
    isLastJourney:Boolean = false,
    isNewJourney:Boolean = false,
    eventHelper: EventHelper,
    fromWebView: Boolean = false,
    imFrom: String,
    subSection: String,
    navController: NavHostController,
    activityResponse: ActivityResponse? = null,
    fromDownloads: Boolean = false,
    isSingleItemFromSeries: Boolean = false,
    isViewAllClicked: Boolean = false,
    activityIdFromDeeplink: String = "",
    seriesIdFromDeeplink:String = "",
    activityTypeFromDeeplink:Int = 0,
    levelContext: LevelContext,
    indexOfItemToStart: Int = 0,
) {
    // Deeplink mode runs only without a response, and the null-safe also below is then skipped, so
    // exactly one of the two switches runs per call. When activityTypeFromDeeplink keeps its
    // default of 0 or holds a value not listed below, no navigation happens.
    if (activityResponse == null) {
        // The flag is inverted: the string is "true" when the call did not come from the web view
        // and empty when it did. Every branch turns it into fromDeepLink by testing == "true" or
        // isNotEmpty(), which give the same result. So fromDeepLink is true exactly when
        // fromWebView is false.
        val navFromWebView = if (fromWebView) "" else "true"

        // Only the deeplink type selects the branch. The two id strings are forwarded mostly as
        // given, empty or not, except where a route needs an Int.
        when (activityTypeFromDeeplink) {
            // Type 9 carries no activity id from the deeplink. The route gets the literal text
            // "null" for activityId and seriesId and 0 for affirmationId. Unlike most deeplink
            // branches, it neither pops the splash destination nor sets launchSingleTop.
            9 -> {
                navController.safeNavigate(
                    Screens.AffirmationParent(
                        from = imFrom,
                        fromDeeplink = null,
                        journeyId = journeyId,
                        journeyName = journeyName,
                        stageId = stageId,
                        activityId = "null",
                        seriesId = "null",
                        affirmationId = 0,
                        isNewJourney = isNewJourney,
                        isLastJourney = isLastJourney,
                        subGoal = subGoal,
                        subGoalName = subGoalName,
                        isJourneyCompletedCall = isJourneyCompletedCall
                    )
                )
            }

            // Type 24 parses the deeplink id as an Int, and a blank or non-numeric id becomes 0
            // instead of throwing. For example, "abc" gives id 0 and "17" gives 17.
            24 ->{
                navController.safeNavigate(
                    Screens.MantraMeditation(
                        id = activityIdFromDeeplink.toIntOrNull()?:0,
                        fromDeepLink = navFromWebView == "true",
                        journeyId = journeyId,
                        journeyName = journeyName,
                        stageId = stageId,
                        isNewJourney = isNewJourney,
                        isLastJourney = isLastJourney,
                        imFrom = imFrom,
                        subGoal = subGoal,
                        subGoalName = subGoalName,
                        isJourneyCompletedCall = isJourneyCompletedCall
                    ),
                    builder =  {
                        popUpTo(Screens.SplashScreen) {
                            // popUpTo with inclusive removes Screens.SplashScreen itself together
                            // with everything above it before the new screen is pushed. When the
                            // splash destination is on the back stack, Back from the opened screen
                            // cannot return to it. launchSingleTop avoids stacking a second copy
                            // if this route is already on top.
                            inclusive = true
                        }
                        launchSingleTop = true
                    }
                )
            }

            // Type 26 mirrors type 24 with the self meditation route. categoryName is null here
            // because the deeplink supplies none, whereas the response branch passes subSection.
            26 ->{
                navController.safeNavigate(
                    Screens.SelfMeditation(
                        id = activityIdFromDeeplink.toIntOrNull() ?: 0,
                        fromDeepLink = navFromWebView == "true",
                        categoryName = null,
                        journeyId = journeyId,
                        journeyName = journeyName,
                        stageId = stageId,
                        isNewJourney = isNewJourney,
                        isLastJourney = isLastJourney,
                        imFrom = imFrom,
                        subGoal = subGoal,
                        subGoalName = subGoalName,
                        isJourneyCompletedCall = isJourneyCompletedCall
                    ),
                    builder = {
                        popUpTo(Screens.SplashScreen) {
                            // Same splash-clearing options as type 24.
                            inclusive = true
                        }
                        launchSingleTop = true
                    }
                )
            }

            // Type 64 ignores every id and journey argument and opens the festival screen with the
            // fixed "Today" source, with no nav options.
            64 ->{
                navController.safeNavigate(Screens.FestivalMainScreen("Today"))
            }

            // Type 1 gives a non-empty series id priority over the activity id, so a link with
            // both opens the series details screen and drops the activity id.
            1 -> {
                if (seriesIdFromDeeplink.isNotEmpty()) {
                    navController.safeNavigate(
                        route = Screens.WorkoutSeriesDetailsScreen(
                            seriesId = seriesIdFromDeeplink,
                            from = imFrom,
                            subSection = subSection,
                            fromDeepLink = navFromWebView.isNotEmpty(),
                            journeyId = journeyId,
                            journeyName = journeyName,
                            stageId = stageId,
                            subGoal = subGoal,
                            subGoalName = subGoalName,
                            isJourneyCompletedCall = isJourneyCompletedCall,
                            isNewJourney = isNewJourney,
                            isLastJourney = isLastJourney
                        )
                        // Pass journeyId to WorkoutSeriesDetailsScreen
                    ) {
                        // Clears splash as in the other deeplink branches. Here the options are
                        // given as a trailing lambda to the same (Any, builder) overload.
                        popUpTo(Screens.SplashScreen) {
                            inclusive = true
                        }
                        launchSingleTop = true
                    }
                } else {
                    // With no series id, the activity id string is forwarded as is, even when
                    // empty, and seriesId is the literal text "null".
                    navController.safeNavigate(
                        route = Screens.WorkoutDetailsScreen(
                            id = activityIdFromDeeplink,
                            from = imFrom,
                            subSection = subSection,
                            journeyId = journeyId,
                            fromDeepLink = navFromWebView.isNotEmpty(),
                            journeyName = journeyName,
                            stageId = stageId,
                            seriesId = "null",
                            subGoal = subGoal,
                            subGoalName = subGoalName,
                            isJourneyCompletedCall = isJourneyCompletedCall,
                            isNewJourney = isNewJourney,
                            isLastJourney = isLastJourney
                        )
                        // Pass journeyId to WorkoutDetailsScreen
                    ) {
                        popUpTo(Screens.SplashScreen) {
                            inclusive = true
                        }
                        launchSingleTop = true
                    }
                }
            }

            
            // Type 2 has three cases, checked in order: series and activity id both set, series id
            // only, and series id empty.
            2 -> {
                // With both ids set, the series player starts at index 0 with shuffle on and
                // receives the activity id.
                if (seriesIdFromDeeplink.isNotEmpty() && activityIdFromDeeplink.isNotEmpty()) {
                        navController.safeNavigate(
                            Screens.SeriesMeditationPlayer(
                                index = 0,
                                seriesId = seriesIdFromDeeplink,
                                id = activityIdFromDeeplink,
                                subSection = subSection,
                                fromWhere = imFrom,
                                stageId = stageId,
                                journeyId = journeyId,
                                journeyName = journeyName,
                                subGoal = subGoal,
                                subGoalName = subGoalName,
                                shuffle = true,
                                fromDeepLink = navFromWebView.isNotEmpty(),
                                isNewJourney = isNewJourney,
                                isJourneyCompletedCall = isJourneyCompletedCall,
                                isLastJourney = isLastJourney
                            ),
                            builder = {
                                popUpTo(Screens.SplashScreen) {
                                    inclusive = true
                                }
                                launchSingleTop = true
                            }
                        )
                    } else if(seriesIdFromDeeplink.isNotEmpty()) {
                    // Series id only: same route and options as the branch above, with the empty
                    // activityIdFromDeeplink passed through as id.
                    navController.safeNavigate(
                        Screens.SeriesMeditationPlayer(
                            index = 0,
                            seriesId = seriesIdFromDeeplink,
                            id = activityIdFromDeeplink,
                            subSection = subSection,
                            fromWhere = imFrom,
                            stageId = stageId,
                            journeyId = journeyId,
                            journeyName = journeyName,
                            subGoal = subGoal,
                            subGoalName = subGoalName,
                            shuffle = true,
                            fromDeepLink = navFromWebView.isNotEmpty(),
                            isNewJourney = isNewJourney,
                            isJourneyCompletedCall = isJourneyCompletedCall,
                            isLastJourney = isLastJourney
                        ),
                        builder = {
                            popUpTo(Screens.SplashScreen) {
                                inclusive = true
                            }
                            launchSingleTop = true
                        }
                    )
                    }else {
                    // With no series id, falls back to the single-item meditation player with
                    // whatever activity id the link had.
                    navController.safeNavigate(
                        Screens.MediationPlayer(
                            id = activityIdFromDeeplink,
                            imFrom = imFrom,
                            subSection = subSection,
                            fromDeepLink = navFromWebView.isNotEmpty(),
                            journeyId = journeyId,
                            journeyName = journeyName,
                            stageId = stageId,
                            subGoal = subGoal,
                            subGoalName = subGoalName,
                            isNewJourney = isNewJourney,
                            isLastJourney = isLastJourney,
                            isJourneyCompletedCall = isJourneyCompletedCall
                        ),
                        builder = {
                            popUpTo(Screens.SplashScreen) {
                                inclusive = true
                            }
                            launchSingleTop = true
                        }
                    )
                }
            }

            // Type 3 always opens the single music player. seriesId is null rather than the text
            // "null" used by some other routes.
            3 -> {
                navController.safeNavigate(
                    Screens.MusicPlayerScreen(
                        id = activityIdFromDeeplink,
                        seriesId = null,
                        from = imFrom,
                        subSection = subSection,
                        fromDeepLink = navFromWebView.isNotEmpty(),
                        journeyId = journeyId,
                        journeyName = journeyName,
                        stageId = stageId,
                        subGoal = subGoal,
                        subGoalName = subGoalName,
                        isJourneyCompletedCall = isJourneyCompletedCall,
                        isNewJourney = isNewJourney,
                        isLastJourney = isLastJourney
                    ),
                    builder = {
                        popUpTo(Screens.SplashScreen) {
                            inclusive = true
                        }
                        launchSingleTop = true
                    }
                )
            }

            // Type 4 opens the breathwork player directly; this type has no series variant.
            4 -> {
                navController.safeNavigate(
                    Screens.BreathworkPlayer(
                        id = activityIdFromDeeplink,
                        from = imFrom,
                        subSection = subSection,
                        fromDeepLink = navFromWebView.isNotEmpty(),
                        journeyId = journeyId,
                        journeyName = journeyName,
                        stageId = stageId,
                        subGoal = subGoal,
                        subGoalName = subGoalName,
                        isNewJourney = isNewJourney,
                        isLastJourney = isLastJourney,
                        isJourneyCompletedCall = isJourneyCompletedCall
                    ),
                    builder = {
                        popUpTo(Screens.SplashScreen) {
                            inclusive = true
                        }
                        launchSingleTop = true
                    }
                )
            }

            // Type 5 follows the same three-way split as type 2 with the sleep routes: both ids,
            // series id only, or no series id.
            5 -> {
                if (seriesIdFromDeeplink.isNotEmpty() && activityIdFromDeeplink.isNotEmpty()) {
                        // Both ids set: the series sleep player starts at index 0 with shuffle on.
                        navController.safeNavigate(
                            Screens.SeriesSleepPlayer(
                                index = 0,
                                seriesId = seriesIdFromDeeplink,
                                id = activityIdFromDeeplink,
                                subSection = subSection,
                                fromWhere = imFrom,
                                journeyId = journeyId,
                                journeyName = journeyName,
                                stageId = stageId,
                                subGoal = subGoal,
                                subGoalName = subGoalName,
                                shuffle = true,
                                fromDeepLink = navFromWebView.isNotEmpty(),
                                isNewJourney = isNewJourney,
                                isJourneyCompletedCall = isJourneyCompletedCall,
                                isLastJourney = isLastJourney
                            ),
                            builder = {
                                popUpTo(Screens.SplashScreen) {
                                    inclusive = true
                                }
                                launchSingleTop = true
                            }
                        )
                    }else if (seriesIdFromDeeplink.isNotEmpty()) {
                    // Series id only: identical to the previous branch, with the empty activity id
                    // forwarded.
                    navController.safeNavigate(
                        Screens.SeriesSleepPlayer(
                            index = 0,
                            seriesId = seriesIdFromDeeplink,
                            id = activityIdFromDeeplink,
                            subSection = subSection,
                            fromWhere = imFrom,
                            journeyId = journeyId,
                            journeyName = journeyName,
                            stageId = stageId,
                            subGoal = subGoal,
                            subGoalName = subGoalName,
                            shuffle = true,
                            fromDeepLink = navFromWebView.isNotEmpty(),
                            isNewJourney = isNewJourney,
                            isJourneyCompletedCall = isJourneyCompletedCall,
                            isLastJourney = isLastJourney
                        ),
                        builder = {
                            popUpTo(Screens.SplashScreen) {
                                inclusive = true
                            }
                            launchSingleTop = true
                        }
                    )
                } else {
                    // With no series id, the single sleep player opens with seriesId set to the
                    // literal text "null".
                    navController.safeNavigate(
                        Screens.SleepPlayerScreen(
                            id = activityIdFromDeeplink,
                            from = imFrom,
                            subSection = subSection,
                            fromDeepLink = navFromWebView.isNotEmpty(),
                            journeyId = journeyId,
                            journeyName = journeyName,
                            stageId = stageId,
                            seriesId = "null",
                            isNewJourney = isNewJourney,
                            isLastJourney = isLastJourney,
                            subGoal = subGoal,
                            subGoalName = subGoalName,
                            isJourneyCompletedCall = isJourneyCompletedCall
                        ),
                        builder = {
                            popUpTo(Screens.SplashScreen) {
                                inclusive = true
                            }
                            launchSingleTop = true
                        }
                    )
                }
            }

            // Type 6 depends on the caller, not on the ids. Any source other than "My History"
            // opens the edit screen for the linked diary id with an empty title, and "My History"
            // opens the main diary screen instead.
            6 -> {
                if (imFrom != "My History") {
                    navController.safeNavigate(
                        Screens.DiaryEditScreen(
                            diaryId = activityIdFromDeeplink,
                            title = "",
                            from = imFrom,
                            journeyId = journeyId,
                            journeyName = journeyName,
                            stageId = stageId,
                            isNewJourney = isNewJourney,
                            isLastJourney = isLastJourney,
                            subGoal = subGoal,
                            subGoalName = subGoalName,
                            isJourneyCompletedCall = isJourneyCompletedCall
                        ),
                        builder = {
                            popUpTo(Screens.SplashScreen) {
                                inclusive = true
                            }
                            launchSingleTop = true
                        }
                    )
                } else {
                    // The main diary screen is opened with fromOnBoard fixed to true, again
                    // clearing splash.
                    navController.safeNavigate(
                        Screens.DiaryMainScreen(fromOnBoard = true, from = imFrom),
                        builder = {
                            popUpTo(Screens.SplashScreen) {
                                inclusive = true
                            }
                            launchSingleTop = true
                        }
                    )
                }
            }
        }
    }
    // Response mode. The lambda of also is inline, so the return below leaves
    // navigateToActivityDetails itself, not just the lambda. No route in this mode pops the splash
    // destination; at most launchSingleTop is set, so the existing back stack stays in place.
    activityResponse?.also { response->
        if (levelContext.userType.value == LevelUserType.FREE) {
            // Paywall check: only a FREE user opening an item with isPaid == 1 is diverted. Any
            // other isPaid value, or any other user type, falls through to the switch below.
            if (response.isPaid == 1) {
                // The visit event is sent before navigating to payment, under the "Payment" page
                // name with the caller's imFrom and subSection.
                eventHelper.pageVisitEvent(
                    pageName = "Payment",
                    imFrom = imFrom,
                    subSection = subSection
                )
                navigateToPayment(imFrom, null, 13, navController)
                // Stops here, so the paid activity's own screen is never opened for this call.
                return
            }
        }

        // A response type not listed below does nothing.
        when (response.activityType) {
            // Unlike the deeplink version, the route carries the real ids. activityId and
            // affirmationId both come from response.id, and seriesId is its string form, which is
            // the text "null" when seriesId is null.
            9 -> {
                navController.safeNavigate(
                    Screens.AffirmationParent(
                        from = imFrom,
                        fromDeeplink = null,
                        journeyId = journeyId,
                        journeyName = journeyName,
                        stageId = stageId,
                        activityId = response.id.toString(),
                        seriesId = response.seriesId.toString(),
                        affirmationId = response.id,
                        isNewJourney = isNewJourney,
                        isLastJourney = isLastJourney,
                        subGoal = subGoal,
                        subGoalName = subGoalName,
                        isJourneyCompletedCall = isJourneyCompletedCall
                    )
                )
            }

            // Self meditation opened from a list uses the numeric id directly and reuses
            // subSection as categoryName. The options lambda is passed positionally as the builder
            // argument.
            26 -> {
                navController.safeNavigate(
                    route = Screens.SelfMeditation(
                        id = response.id,
                        fromDeepLink = false,
                        journeyId = journeyId,
                        categoryName = subSection,
                        journeyName = journeyName,
                        stageId = stageId,
                        imFrom = imFrom,
                        subGoal = subGoal,
                        subGoalName = subGoalName,
                        isJourneyCompletedCall = isJourneyCompletedCall,
                        isNewJourney = isNewJourney,
                        isLastJourney = isLastJourney
                    ),
                    {
                        launchSingleTop = true
                    }
                )

            }

            // Same shape as type 26, using the mantra route.
            24 -> {
                navController.safeNavigate(
                    route = Screens.MantraMeditation(
                        id = response.id,
                        fromDeepLink = false,
                        journeyId = journeyId,
                        journeyName = journeyName,
                        stageId = stageId,
                        categoryName = subSection,
                        isNewJourney = isNewJourney,
                        isLastJourney = isLastJourney,
                        imFrom = imFrom,
                        subGoal = subGoal,
                        subGoalName = subGoalName,
                        isJourneyCompletedCall = isJourneyCompletedCall
                    ),
                    {
                        launchSingleTop = true
                    }
                )

            }

            // Type 2 chooses between the offline player, the single player and the series player.
            // Inside the series case, the flags are checked in a fixed priority:
            // isSingleItemFromSeries, then isViewAllClicked, then a positive indexOfItemToStart,
            // then the default start.
            2 -> {
                // The id to start at inside a series is "0" when the item has no own id or its id
                // equals the series id; otherwise it is the item's id. Example: id 42 in series 7
                // gives "42", id 7 in series 7 gives "0", and id 0 gives "0".
                val itemId = if (response.id !=0 && (response.id != response.seriesId)) response.id.toString() else "0"
                // A null seriesId counts as 0, so only a positive series id leads to the series
                // branch. A downloaded item never takes it, even when it belongs to a series.
                if ((response.seriesId ?: 0) > 0 && !fromDownloads) {
                    // A single item taken from a series plays alone in the meditation player, and
                    // the series id is not passed.
                    if (isSingleItemFromSeries) {
                        navController.safeNavigate(
                            Screens.MediationPlayer(
                                id = response.id.toString(),
                                subSection = subSection,
                                imFrom = imFrom,
                                journeyId = journeyId,
                                journeyName = journeyName,
                                stageId = stageId,
                                subGoal = subGoal,
                                subGoalName = subGoalName,
                                fromDeepLink = false,
                                isNewJourney = isNewJourney,
                                isLastJourney = isLastJourney,
                                isJourneyCompletedCall = isJourneyCompletedCall
                            ),
                            builder = { launchSingleTop = true }
                        )
                    } else if (isViewAllClicked) {
                        // View all starts the whole series from index 0 with id "0" and shuffle
                        // on.
                        navController.safeNavigate(
                            Screens.SeriesMeditationPlayer(
                                index = 0,
                                seriesId = response.seriesId.toString(),
                                id = "0",
                                subSection = subSection,
                                fromWhere = imFrom,
                                stageId = stageId,
                                journeyId = journeyId,
                                journeyName = journeyName,
                                subGoal = subGoal,
                                subGoalName = subGoalName,
                                shuffle = true,
                                fromDeepLink = false,
                                isNewJourney = isNewJourney,
                                isJourneyCompletedCall = isJourneyCompletedCall,
                                isLastJourney = isLastJourney
                            ),
                            builder = { launchSingleTop = true }
                        )
                    } else if(indexOfItemToStart > 0) {
                // A positive index starts playback at that position without shuffle and also
                // passes the tapped item's id. Index 0 or below falls to the default branch; for
                // example, index 3 comes here while index 0 does not.
                navController.safeNavigate(
                            Screens.SeriesMeditationPlayer(
                                index = indexOfItemToStart,
                                seriesId = response.seriesId.toString(),
                                id = response.id.toString(),
                                subSection = subSection,
                                fromWhere = imFrom,
                                stageId = stageId,
                                journeyId = journeyId,
                                journeyName = journeyName,
                                subGoal = subGoal,
                                subGoalName = subGoalName,
                                shuffle = false,
                                fromDeepLink = false,
                                isNewJourney = isNewJourney,
                                isJourneyCompletedCall = isJourneyCompletedCall,
                                isLastJourney = isLastJourney
                            ),
                            builder = { launchSingleTop = true }
                        )
                    }else {
                        // Default series start: index 0, no shuffle, with itemId from above.
                        navController.safeNavigate(
                            Screens.SeriesMeditationPlayer(
                                index = 0,
                                seriesId = response.seriesId.toString(),
                                id = itemId,
                                subSection = subSection,
                                fromWhere = imFrom,
                                stageId = stageId,
                                journeyId = journeyId,
                                journeyName = journeyName,
                                subGoal = subGoal,
                                subGoalName = subGoalName,
                                shuffle = false,
                                fromDeepLink = false,
                                isNewJourney = isNewJourney,
                                isJourneyCompletedCall = isJourneyCompletedCall,
                                isLastJourney = isLastJourney
                            ),
                            builder = { launchSingleTop = true }
                        )
                    }
                } else {
                    // Reached for items with no positive series id or from downloads. Downloads
                    // open the offline player, which takes no arguments, so the response and
                    // journey fields are not forwarded.
                    if (fromDownloads) {
                        navController.safeNavigate(Screens.OfflineAudioMeditationPlayer, builder = {
                            launchSingleTop = true
                        })
                    } else {
                        // An online item without a series opens the single meditation player by
                        // its id.
                        navController.safeNavigate(
                            Screens.MediationPlayer(
                                id = response.id.toString(),
                                subSection = subSection,
                                fromDeepLink = false,
                                imFrom = imFrom,
                                journeyId = journeyId,
                                journeyName = journeyName,
                                stageId = stageId,
                                subGoal = subGoal,
                                subGoalName = subGoalName,
                                isNewJourney = isNewJourney,
                                isLastJourney = isLastJourney,
                                isJourneyCompletedCall = isJourneyCompletedCall
                            ),
                            builder = { launchSingleTop = true }
                        )
                    }
                }
            }

            // Type 1: downloads open the offline workout screen with no arguments. Online items
            // open series details only when the item has a positive series id and no journey is
            // set; otherwise they open the single workout details screen.
            1 -> {
                if (fromDownloads) {
                    navController.safeNavigate(Screens.OfflineWorkoutDetailsScreen, builder = {
                        launchSingleTop = true
                    })
                } else {
                    // A non-empty journeyId forces the single workout screen even for series
                    // items. Example: seriesId 5 with an empty journeyId gives series details,
                    // while the same item with journeyId "j1" gives workout details for its own
                    // id.
                    if ((response.seriesId ?: 0) > 0 && journeyId.isEmpty()) {
                        navController.safeNavigate(
                            route = Screens.WorkoutSeriesDetailsScreen(
                                seriesId = response.seriesId.toString(),
                                from = imFrom,
                                subSection = subSection,
                                journeyId = journeyId,
                                journeyName = journeyName,
                                stageId = stageId,
                                subGoal = subGoal,
                                subGoalName = subGoalName,
                                isJourneyCompletedCall = isJourneyCompletedCall,
                                isNewJourney = isNewJourney,
                                isLastJourney = isLastJourney
                            )
                        ) {
                            launchSingleTop = true
                        }
                    } else {
                        // seriesId is the string form of response.seriesId, which is "null" when
                        // it is null and "0" when it is 0.
                        navController.safeNavigate(
                            route = Screens.WorkoutDetailsScreen(
                                id = response.id.toString(),
                                from = imFrom,
                                subSection = subSection,
                                journeyId = journeyId,
                                fromDeepLink = false,
                                journeyName = journeyName,
                                stageId = stageId,
                                seriesId = response.seriesId.toString(),
                                subGoal = subGoal,
                                subGoalName = subGoalName,
                                isJourneyCompletedCall = isJourneyCompletedCall,
                                isNewJourney = isNewJourney,
                                isLastJourney = isLastJourney
                            )
                        ) {
                            launchSingleTop = true
                        }
                    }
                }

            }

            // Breathwork has no offline or series variant; the response id is always used.
            4 -> {
                navController.safeNavigate(
                    Screens.BreathworkPlayer(
                        id = response.id.toString(),
                        from = imFrom,
                        subSection = subSection,
                        fromDeepLink = false,
                        journeyId = journeyId,
                        journeyName = journeyName,
                        stageId = stageId,
                        subGoal = subGoal,
                        subGoalName = subGoalName,
                        isNewJourney = isNewJourney,
                        isLastJourney = isLastJourney,
                        isJourneyCompletedCall = isJourneyCompletedCall
                    ),
                    builder = { launchSingleTop = true }
                )
            }

            // Music: downloads open the offline player without arguments. Online items open the
            // single player with a null seriesId, so series membership is not used for this type.
            3 -> {
                if (fromDownloads) {
                    navController.safeNavigate(
                        Screens.OfflineMusicPlayer,
                        builder = { launchSingleTop = true }
                    )
                } else {
                    navController.safeNavigate(
                        Screens.MusicPlayerScreen(
                            id = response.id.toString(),
                            seriesId = null,
                            from = imFrom,
                            subSection = subSection,
                            fromDeepLink = false,
                            journeyName = journeyName,
                            journeyId = journeyId,
                            stageId = stageId,
                            isLastJourney = isLastJourney ,
                            isNewJourney = isNewJourney,
                            isJourneyCompletedCall = isJourneyCompletedCall,
                            subGoal = subGoal,
                            subGoalName = subGoalName
                        ),
                        builder = { launchSingleTop = true }
                    )
                }
            }

            // Type 5 applies the same decision order as type 2 with the sleep routes.
            5 -> {
                // Same rule as itemId in type 2, written with the conditions reversed: "0" when
                // the id is 0 or equals the series id. Example: id 9 in series 4 gives "9", and id
                // 4 in series 4 gives "0".
                val sleepItemId = if ((response.id == 0) || (response.seriesId == response.id)) "0" else response.id.toString()
                if ((response.seriesId ?: 0) > 0 && !fromDownloads) {

                    // A single item from a series plays alone, with seriesId as an empty string
                    // rather than the "null" text used in deeplink mode.
                    if (isSingleItemFromSeries) {
                        navController.safeNavigate(
                            Screens.SleepPlayerScreen(
                                id = response.id.toString(),
                                from = imFrom,
                                subSection = subSection,
                                fromDeepLink = false,
                                journeyId = journeyId,
                                journeyName = journeyName,
                                stageId = stageId,
                                seriesId = "",
                                isNewJourney = isNewJourney,
                                isLastJourney = isLastJourney,
                                subGoal = subGoal,
                                subGoalName = subGoalName,
                                isJourneyCompletedCall = isJourneyCompletedCall
                            ),
                            builder = { launchSingleTop = true }
                        )
                    } else if (isViewAllClicked) {
                        // View all: the whole series from index 0, with id "0" and shuffle on.
                        navController.safeNavigate(
                            Screens.SeriesSleepPlayer(
                                index = 0,
                                seriesId = response.seriesId.toString(),
                                id = "0",
                                subSection = subSection,
                                fromWhere = imFrom,
                                journeyId = journeyId,
                                journeyName = journeyName,
                                stageId = stageId,
                                subGoal = subGoal,
                                subGoalName = subGoalName,
                                shuffle = true,
                                fromDeepLink = false,
                                isNewJourney = isNewJourney,
                                isJourneyCompletedCall = isJourneyCompletedCall,
                                isLastJourney = isLastJourney
                            ),
                            builder = { launchSingleTop = true }
                        )
                    } else if(indexOfItemToStart > 0) {
                // Positive index: starts at that position without shuffle; index 0 falls through
                // to the default branch.
                navController.safeNavigate(
                            Screens.SeriesSleepPlayer(
                                index = indexOfItemToStart, // Pass the index of the item to start
                                seriesId = response.seriesId.toString(),
                                id = response.id.toString(), // Pass the clicked item's ID to precisely identify it
                                subSection = subSection,
                                fromWhere = imFrom,
                                journeyId = journeyId,
                                journeyName = journeyName,
                                stageId = stageId,
                                subGoal = subGoal,
                                subGoalName = subGoalName,
                                shuffle = false, // Do not shuffle, play the specific item
                                fromDeepLink = false,
                                isNewJourney = isNewJourney,
                                isJourneyCompletedCall = isJourneyCompletedCall,
                                isLastJourney = isLastJourney
                            ),
                            builder = { launchSingleTop = true }
                        )
                    } else {
                        // Default: index 0 with sleepItemId and no shuffle.
                        navController.safeNavigate(
                            Screens.SeriesSleepPlayer(
                                index = 0,
                                seriesId = response.seriesId.toString(),
                                id = sleepItemId,
                                subSection = subSection,
                                fromWhere = imFrom,
                                journeyId = journeyId,
                                journeyName = journeyName,
                                stageId = stageId,
                                subGoal = subGoal,
                                subGoalName = subGoalName,
                                shuffle = false,
                                fromDeepLink = false,
                                isNewJourney = isNewJourney,
                                isJourneyCompletedCall = isJourneyCompletedCall,
                                isLastJourney = isLastJourney
                            ),
                            builder = { launchSingleTop = true }
                        )
                    }
                } else if (fromDownloads) {
                    // Downloads open the offline sleep player with no arguments, regardless of
                    // series id.
                    navController.safeNavigate(
                        Screens.OfflineSleepPlayer,
                        builder = { launchSingleTop = true }
                    )
                } else {
                    // An online item with no positive series id opens the single sleep player with
                    // an empty seriesId.
                    navController.safeNavigate(
                        Screens.SleepPlayerScreen(
                            id = response.id.toString(),
                            from = imFrom,
                            subSection = subSection,
                            fromDeepLink = false,
                            journeyId = journeyId,
                            journeyName = journeyName,
                            stageId = stageId,
                            seriesId = "",
                            isNewJourney = isNewJourney,
                            isLastJourney = isLastJourney,
                            subGoal = subGoal,
                            subGoalName = subGoalName,
                            isJourneyCompletedCall = isJourneyCompletedCall
                        ),
                        builder = { launchSingleTop = true }
                    )
                }
            }

            // Diary: coming from the history screen, or an entry already completed, leads to the
            // main diary screen; otherwise the entry opens for editing. completed is compared to
            // true, so null counts as not completed.
            6 -> {

               if ((imFrom == "My History") || (response.completed == true)) {
                   navController.safeNavigate(
                       route = Screens.DiaryMainScreen(fromOnBoard = true, from = imFrom)
                   )
               } else {
                   // A null response name becomes an empty title, and no nav options are set for
                   // this route.
                   navController.safeNavigate(
                       route = Screens.DiaryEditScreen(
                           diaryId = response.id.toString(),
                           title = response.name ?: "",
                           from = imFrom,
                           journeyId = journeyId,
                           journeyName = journeyName,
                           stageId = stageId,
                           isNewJourney = isNewJourney,
                           isLastJourney = isLastJourney,
                           subGoal = subGoal,
                           subGoalName = subGoalName,
                           isJourneyCompletedCall = isJourneyCompletedCall
                       )
                   )
               }
            }

            // The festival type ignores the response and opens the "Today" festival screen, as in
            // deeplink mode.
            64->{
                navController.safeNavigate(Screens.FestivalMainScreen(from = "Today"))
            }
        }
    }
}



/**
 * String-route navigation with optional NavOptions and navigator extras. Any exception, such as
 * one for a route with no matching destination, is caught, and the call then does nothing.
 */
fun NavHostController.safeNavigate(
    route: String,
    navOptions: NavOptions? = null,
    navigatorExtras: Navigator.Extras? = null,
) {
    try {
        navigate(route, navOptions , navigatorExtras)
    } catch (e: Exception) {
        e.message
    }
}

/**
 * Pops one entry, and when nothing can be popped it makes sure the home screen is showing. Returns
 * true when an entry was popped or the current route already contains "HomeScreen". Returns false
 * when it had to reset to home or an exception occurred.
 */
fun NavHostController.safePopBackStack() : Boolean {
    try {
        // popBackStack returns false when nothing was popped, for example when only the start
        // destination is left.
        if (!popBackStack()){
            // The home check is a substring test on the route text, so any route whose string
            // contains "HomeScreen" counts as home. A null route, as when no destination is
            // current, also triggers the reset.
            if (
                currentDestination?.route == null || currentDestination?.route?.contains("HomeScreen") == false
            ){
                // Goes through the (Any, builder) overload, so a failure here is swallowed too.
                // popUpTo(graph.id) with inclusive clears the whole graph from the back stack
                // before home is pushed.
                safeNavigate(route = Screens.HomeScreen()) {
                    popUpTo(graph.id){
                        inclusive = true
                    }
                    launchSingleTop = true
                }
                // Returns false even though navigation to home was attempted, because nothing was
                // popped.
                return false
            } else return true
        } else return true
    } catch (e :Exception){
        // Any exception from popBackStack or the route checks reports false without attempting the
        // home reset.
        return false
    }
}
                        
/**
 * Type-safe route navigation with a nav options builder. The builder runs inside navigate, within
 * the try, so an exception from building the options is swallowed as well as one from navigating.
 */
fun NavHostController.safeNavigate(route: Any, builder: NavOptionsBuilder.() -> Unit){
    try {
        navigate(route = route, builder = builder)
    } catch (_: Exception){ }
}

/**
 * Type-safe route navigation with default options; failures are ignored.
 */
fun NavHostController.safeNavigate(route: Any){
    try {
        navigate(route = route)
    } catch (_: Exception){ }
}

/**
 * String-route variant that builds NavOptions from the lambda before navigating. A String argument
 * resolves to this overload rather than the Any one, because String is the more specific type.
 */
fun NavHostController.safeNavigate(route: String, builder: NavOptionsBuilder.() -> Unit) {
    try {
        navigate(route, navOptions(builder))
    } catch (e: Exception) {
    }
}

/**
 * Pops back to the given type-safe route, removing it too when include is true, with the same home
 * fallback and return values as the argument-less version. When the route is not on the stack,
 * popBackStack returns false and nothing is popped, so the home reset runs unless home is already
 * current.
 */
fun NavHostController.safePopBackStack( route : Any, include : Boolean )  : Boolean{
    try {
        if (!popBackStack(route, include)){
            if (
                currentDestination?.route == null || currentDestination?.route?.contains("HomeScreen") == false
            ){
                // Same home reset as above: the whole graph is popped before home is pushed.
                safeNavigate(route = Screens.HomeScreen()) {
                    popUpTo(graph.id){
                        inclusive = true
                    }
                    launchSingleTop = true
                }
                return false
            } else return true
        } else return true
    } catch (e :Exception){
        return false
    }
}

/**
 * Deep link navigation by Uri. A Uri that matches no destination makes navigate throw, and that
 * exception is ignored here.
 */
fun NavHostController.safeNavigate(uri: Uri) {
    try {
        navigate(uri)
    } catch (_: Exception) { }
}

/**
 * Reified generic form of the route pop: popBackStack<T> needs the route class at the call site,
 * so this function is inline and reified. Behaviour and return values match the other pop helpers.
 */
inline fun <reified T : Any> NavHostController.safePopBackStack(include : Boolean) : Boolean {
    try {
        if ( !popBackStack<T>(include) ){
            // Same substring home test: a null current route, or one without "HomeScreen",
            // triggers the reset.
            if ( currentDestination?.route == null || currentDestination?.route?.contains("HomeScreen") == false ){
                safeNavigate(route = Screens.HomeScreen()) {
                    popUpTo(graph.id){
                        // this.inclusive refers to the popUpTo builder and is the same setting as
                        // in the other helpers.
                        this.inclusive = true
                    }
                    launchSingleTop = true
                }
                // A reset to home is reported as false, as in the other pop helpers.
                return false
            } else return true
        } else return true
    } catch (_: Exception){ return false }
}
