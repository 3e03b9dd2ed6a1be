/*
 * Turns a tap on a workout activity into an analytics "Start" event followed by navigation: either
 * to the payment flow, or to the workout video screen. The handler is built once with the screen's
 * context (page type, community, source page, flags) and is then passed around as a plain function
 * of the tapped activity. Everything it needs beyond the activity comes from those constructor
 * values; it keeps no state between taps.
 */
package level.game.feature_body.presentation.screens

import androidx.navigation.NavHostController
import java.util.concurrent.TimeUnit
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack
import level.game.navigateToPayment

/**
 * Callable object whose constructor values are copied unchanged into both the event and the video
 * screen's arguments. Every tap therefore carries the same page context, and only the activity
 * differs.
 */
class ActivityClickHandler(
    private val eventHelper: EventHelper,
    private val pageType: String,
    private val userCommunityId: String,
    private val userCommunityName: String,
    private val sourcePageName: String,
    private val activityType: String,
    private val isSublist: String,
    private val contentType: String,
    private val levelContext: LevelContext,
    private val navController: NavHostController,
    private val songFolderName: String,
    private val todaysActivityEnable: Boolean,
    private val isListeningJourney: Boolean,
    private val isHomeScreenActivity: Boolean,
) : (ActivityResponse) -> Unit {
    override fun invoke(activity: ActivityResponse) {
        // The Start event is logged before the paid check, so it is recorded even when a free user
        // is sent to payment instead of the video.
        this.eventHelper.activityEvent(
            userCommunityId = activity.coachName ?: "",
            userCommunityType = "Workout",
            userFeedPostId = activity.language ?: 0,
            userFeedPostText = eventHelper.getLanguageNameFromId(activity.language ?: 0),
            interestId = (activity.contentTechnique?.toIntOrNull() ?: 0),
            interestName = (activity.techniqueName ?: ""),
            activityAction = EventHelper.ActivityAction.Start,
            contentType = sourcePageName,
            contentCategory = if (pageType == "") userCommunityId else userCommunityName,
            contentId = "${activity.id}",
            contentName = "${activity.name}",
            contentUrl = "${activity.activityUrl}",
            contentSubCategory = activity.category ?: "",
            goalTimeInMinutes = "${TimeUnit.SECONDS.toMinutes((activity.timeInSeconds ?: 0).toLong())}",
            language = "",
            workoutLanguage = "",
            workoutCategory = "Normal",
            workoutName = pageType,
            workoutTechnique = activityType,
            completedPage = isSublist,
            completedAction = contentType,
        )
        // The HLS stream is preferred. The plain activity URL is used only when hlsUrl is null or
        // "".
        val url = if (activity.hlsUrl.isNullOrEmpty()) activity.activityUrl else activity.hlsUrl
        val category = activity.category ?: ""
        // Payment is shown only when both conditions hold: the activity is marked paid (isPaid ==
        // 1) and the user is currently FREE. Any other isPaid value, or any other user type, goes
        // straight to the video.
        if (activity.isPaid == 1 && levelContext.userType.value == LevelUserType.FREE) {
            eventHelper.pageVisitEvent("Payment", "Body", "Series")
            navigateToPayment(
                "Body",
                navController = navController,
            )
        } else {
            // For taps coming from the planner, the pop runs before the navigate. The video screen
            // is then pushed onto whatever stack remains after the pop.
            if (sourcePageName == "Workout Planner") {
                navController.safePopBackStack()
            }
            navController.safeNavigate(
                Screens.WorkoutVideoParent(
                    "${activity.id}",
                    "${activity.xp}",
                    activity.name ?: "",
                    url,
                    false,
                    sourcePageName,
                    userCommunityId,
                    category,
                    activity.language ?: 0,
                    (activity.contentTechnique?.toIntOrNull() ?: 0),
                    (activity.techniqueName ?: ""),
                    pageType,
                    activityType,
                    userCommunityName,
                    songFolderName,
                    todaysActivityEnable,
                    isListeningJourney,
                    isSublist,
                    contentType,
                    isHomeScreenActivity,
                ),
            )
        }
    }
}
