/*
 * Builds callback lambdas that callers hand to UI code. One logs analytics and gives an activity
 * to the options view model. The other routes to the full or the small music player. Each lambda
 * reads its inputs when it is invoked, not when it is built.
 */
package level.game.utils

import androidx.compose.runtime.State
import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.safeNavigate
import level.game.ui.ActivityActionsViewModel

/**
 * Logs a button click, then a page visit, and only then calls prepare. An empty section is
 * replaced by the sheet name for the click event only; the page visit gets section exactly as
 * passed.
 */
internal fun ActivityOptionsAction(
        eventHelper: EventHelper,
        activityActionsViewModel: ActivityActionsViewModel
    ): (ActivityResponse, String, String) -> Unit =
        { act, section, subSection ->
            eventHelper.buttonClickedEvent(
                buttonName = "More",
                imFrom = section.ifEmpty { "Activity Options Bottom Sheet" },
                subSection = subSection
            )
            eventHelper.pageVisitEvent(
                pageName = "Activity Options Bottom Sheet",
                imFrom = section,
                subSection = subSection
            )
            activityActionsViewModel.prepare(act)
        }

/**
 * Reads activityState.value at call time, so the player opens for the current activity even if the
 * state changed after this lambda was created.
 */
internal fun MusicPlayerOpenAction(
        navController: NavHostController,
        activityState: State<ActivityResponse>
    ): (Boolean, String, String) -> Unit =
        { openFullPlayer, imFrom, subSection ->
            if (openFullPlayer) {
                navController.safeNavigate(
                    Screens.MusicPlayerScreen(
                        activityState.value.id.toString(), imFrom = imFrom, subSection = subSection
                    ), {
                        launchSingleTop = true
                    })
            } else {
                // A null category becomes an empty string. Both branches set launchSingleTop.
                navController.safeNavigate(
                    Screens.MusicSmallPlayer(activityState.value.category ?: "", imFrom), {
                        launchSingleTop = true
                    })
            }
        }
