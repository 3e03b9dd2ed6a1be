/*
 * Chooses what follows once the affirmation screen state is known. It either logs a page visit and
 * replaces the current screen with the scratch screen, or only logs an info page visit. A
 * non-empty affirmationId always takes the scratch path. Otherwise that path needs empty
 * userAffirmations and a set full-screen ad flag.
 */
package level.game.feature_affirmation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import level.game.feature_affirmation.presentation.AffirmationScreenState
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate
import level.game.level_core.extensions.safePopBackStack

suspend fun affirmationNavigationEffect(
    affirmationId: String,
    eventHelper: EventHelper,
    title: String,
    subtitle: String,
    navController: NavHostController,
    journeyName: String,
    stageId: String,
    activityId: String,
    categoryId: String,
    categoryIndex: Int,
    isLastJourney: Boolean,
    isFromHome: Boolean,
    journeyId: String,
    goal: String,
    subGoalName: String,
    isJourneyCompletedCall: Boolean,
    screenState: State<AffirmationScreenState>,
    showFullScreenAd: MutableState<Boolean>
) {
    // Example: with userAffirmations non-empty and affirmationId empty, nothing runs at all. With
    // affirmationId "5", both checks pass whatever the ad flag holds.
    if (screenState.value.userAffirmations.isEmpty() || affirmationId.isNotEmpty()) {
        if (showFullScreenAd.value || affirmationId.isNotEmpty()){
            eventHelper.pageVisitEvent(
                "Affirmation",
                title,
                subtitle
            )
            // Popping before navigating replaces the current entry, so going back from the scratch
            // screen skips this one.
            navController.safePopBackStack()
            navController.safeNavigate(
                Screens.AffirmationScratchScreen(
                    imFrom = title,
                    subSection = subtitle,
                    affirmationId = affirmationId,
                    journeyId = journeyId,
                    journeyName = journeyName,
                    stageId = stageId,
                    activityId = activityId,
                    categoryId = categoryId,
                    isLastJourney = isLastJourney,
                    subGoal = goal,
                    subGoalName = subGoalName,
                    isJourneyCompletedCall = isJourneyCompletedCall
                )
            )
        } else {
            eventHelper.pageVisitEvent(
                "Affirmation Info",
                title,
                subtitle
            )
        }
    }
}
