/*
 * Returns a click handler for a workout item. Each invoke first logs an activity Start event built
 * from the ActivityResponse and the source fields given at construction. It then either routes to
 * payment or navigates to Screens.WorkoutVideoParent. The gate reads levelContext.userType at
 * click time, so a plan change takes effect without recreating the action. Logging comes before
 * the gate, so a Start event is recorded even when the user is sent to payment.
 */
package level.game.utils

import level.game.navigateToPayment
import androidx.navigation.NavHostController
import java.util.concurrent.TimeUnit
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelUserType
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safeNavigate

/**
 * Logs the workout start and opens the workout player, or the payment screen for a paid
 * workout when the user is on the free plan.
 */
class WorkoutActivitySelectAction(
    private val eventHelper: EventHelper,
    private val searchQuery: String,
    private val primarySource: String,
    private val fallbackSource: String,
    private val sourceScreen: String,
    private val sourceId: String,
    private val sourceCategory: String,
    private val sourceName: String,
    private val levelContext: LevelContext,
    private val navController: NavHostController,
    private val showIntro: Boolean,
    private val autoPlay: Boolean,
    private val showCompletion: Boolean,
) : (ActivityResponse) -> Unit {
    override fun invoke(activity: ActivityResponse) {

        val coachName = activity.coachName.orEmpty()
        val action = EventHelper.ActivityAction.Start
        // A null language becomes 0, both for the event and for its name lookup.
        val language = activity.language ?: 0
        val languageName =
            eventHelper.getLanguageNameFromId(activity.language ?: 0)
        // An empty searchQuery logs primarySource as the activity; any other text, even " ", logs
        // fallbackSource.
        val finalSource =
            if (searchQuery == "") primarySource else fallbackSource
        // toIntOrNull maps a missing or non-numeric technique to 0, and toString sends the text
        // "null" for a null name or URL. toMinutes truncates, so 150 seconds logs "2" and a null
        // duration logs "0".
        eventHelper.activityEvent(
            coachName = coachName,
            category = "Workout",
            language = language,
            languageName = languageName,
            techniqueId = activity.contentTechnique?.toIntOrNull() ?: 0,
            techniqueName = activity.techniqueName.orEmpty(),
            action = action,
            screen = sourceScreen,
            activity = finalSource,
            activityId = activity.id.toString(),
            activityName = activity.name.toString(),
            activityUrl = activity.activityUrl.toString(),
            activityCategory = activity.category.orEmpty(),
            durationMinutes = TimeUnit.SECONDS.toMinutes(activity.timeInSeconds?.toLong() ?: 0)
                .toString(),
            durationSeconds = "",
            variant = "",
            teacher = "Normal",
            tag = searchQuery,
            categoryId = sourceId,
            categCatName = sourceCategory,
            categoryName = sourceName
        )

        // The HLS URL wins whenever it is non-null and non-empty; otherwise activityUrl is used.
        val videoUrl =
            if (activity.hlsUrl.isNullOrEmpty()) activity.activityUrl else activity.hlsUrl
        // Passed to the player route, which also receives primarySource as activity and
        // fallbackSource as screenStateActivityId whatever searchQuery holds, unlike the event's
        // finalSource.
        val category = activity.category.orEmpty()

        // ✅ CHECK USER TYPE BEFORE NAVIGATING
        val isPaidWorkout = activity.isPaid == 1
        // Only isPaid equal to 1 counts as paid; 0, null or any other value lets even a free user
        // reach the player.
        val isFreeUser = levelContext.userType.value == LevelUserType.FREE

        if (isPaidWorkout && isFreeUser) {
            // ❌ Free user trying to access premium workout → go to payments
            navigateToPayment(
                source = "Body",
                screenStateActivityId = null,
                appLinkId = 13,
                navController = navController
            )
        } else {
            // ✅ Non-free user OR free workout → allow playback
            navController.safeNavigate(
                Screens.WorkoutVideoParent(
                    activityId = activity.id.toString(),
                    xpPoints = activity.xp.toString(),
                    activityName = activity.name.orEmpty(),
                    activityUrl = videoUrl,
                    toShowHeader = false,
                    source = sourceScreen,
                    activity = primarySource,
                    category = category,
                    language = activity.language ?: 0,
                    techniqueId = activity.contentTechnique?.toIntOrNull() ?: 0,
                    techniqueName = activity.techniqueName.orEmpty(),
                    tag = searchQuery,
                    categoryId = sourceId,
                    screenStateActivityId = fallbackSource,
                    playSourceActivity = "",
                    createSchedule = showIntro,
                    onResume = autoPlay,
                    categoryName = sourceCategory,
                    categCatName = sourceName,
                    toShowFooter = showCompletion
                )
            )
        }
    }
}
