/*
 * Builds the two click handlers for the post-journey journal prompt: each bumps a counter in
 * PostActivityViewModel, logs a button click and a page visit through EventHelper, then navigates.
 */
package level.game.feature_post_activity.presentation

import androidx.navigation.NavHostController
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.safeNavigate

/**
 * Building the lambda does nothing; each call runs the counter update and both events before
 * navigating to the journal screen.
 */
internal fun startJournalingAction(
    viewModel: PostActivityViewModel,
    eventHelper: EventHelper,
    navController: NavHostController,
): () -> Unit = {
    viewModel.updateStarJournalingCount()
    eventHelper.buttonClickedEvent("Post Journey Start Journal", "Post Journey Journal Facts")
    eventHelper.pageVisitEvent("Post Journey Journal", "Post Journey Journal Facts")
    navController.safeNavigate(Screens.JournalPostActivityScreen)
}

internal fun notNowAction(
    viewModel: PostActivityViewModel,
    eventHelper: EventHelper,
    navController: NavHostController,
): () -> Unit = {
    viewModel.updateNotNowCount()
    eventHelper.buttonClickedEvent("Not Now", "Post Journey Journal Facts")
    eventHelper.pageVisitEvent("Post Activity", "Post Journey Journal Facts")
    navController.safeNavigate(Screens.PostActivityAffirmation)
}
