/*
 * Each function closes over its dependencies and returns a lambda for the screen to call later, so
 * nothing runs when it is built. Callbacks update view-model or Compose state, or log through
 * EventHelper before changing the back stack. The nav-graph builder maps each typed Screens
 * destination to a composable.
 */
package level.game.feature_post_activity.presentation

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import level.game.feature_post_activity.data.Affirmations
import level.game.feature_post_activity.data.PostActivityResponse
import level.game.feature_post_activity.data.Statistics
import level.game.level_core.components.LevelContext
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getFormattedCategoryStringForThisActivity
import level.game.level_core.extensions.navigateToActivityDetails
import level.game.level_core.extensions.safePopBackStack
import level.game.utils.TodayRefreshAction

/**
 * Example: id 0 with seriesId 7 reads favoriteStatusMap[7], and id 0 with no seriesId uses 0. The
 * toast is based on the state before the toggle, so if either flag says favorite it reports a
 * removal.
 */
internal fun toggleFavoriteAction(
    context: Context,
    viewModel: PostActivityViewModel,
    state: State<PostActivityState>,
): (ActivityResponse) -> Unit = { activity ->
    // Single activities are keyed by their own id, series fall back to the series id
    val id = activity.id.takeIf { it > 0 } ?: activity.seriesId ?: 0
    val isFavorite = activity.isFavorite || state.value.favoriteStatusMap[id] == true
    val category = activity.getFormattedCategoryStringForThisActivity()
    Toast.makeText(
        context,
        (if (category == "Sleep Stories") "Sleep Story" else category) +
            (if (isFavorite) " removed from favorites" else " added to favorites"),
        Toast.LENGTH_SHORT,
    ).show()
    viewModel.toggleFavorite(activity)
}

/**
 * Five destinations share PostActivityNavigation and are told apart by the numbers 1 to 5.
 * JournalPostActivityDoneScreen uses the overload that takes eventHelper first, and
 * PostActivityAffirmation uses PostActivityComposable with the refresh action.
 */
internal fun postActivityNavGraph(
    navController: NavHostController,
    eventHelper: EventHelper,
    todayRefreshAction: TodayRefreshAction,
): NavGraphBuilder.() -> Unit = {
    composable<Screens.PostActivityJournalSuggestionScreen> {
        PostActivityNavigation(navController, eventHelper, 1)(this, it)
    }
    composable<Screens.JournalPostActivityScreen> {
        PostActivityNavigation(navController, eventHelper, 2)(this, it)
    }
    composable<Screens.JournalPostActivityDoneScreen> {
        PostActivityNavigation(eventHelper, navController)(this, it)
    }
    composable<Screens.JournalPostActivitySuggestionScreen> {
        PostActivityNavigation(navController, eventHelper, 3)(this, it)
    }
    composable<Screens.PostActivityAffirmation> {
        PostActivityComposable(navController, eventHelper, todayRefreshAction)(this, it)
    }
    composable<Screens.JourneyMilestoneScreen> {
        PostActivityNavigation(navController, eventHelper, 4)(this, it)
    }
    composable<Screens.PostActivityScreen> {
        PostActivityNavigation(navController, eventHelper, 5)(this, it)
    }
}

/**
 * The selection is stored before the visibility flag turns on.
 */
internal fun shareAffirmationAction(
    eventHelper: EventHelper,
    selectedAffirmation: MutableState<Affirmations?>,
    isShareVisible: MutableState<Boolean>,
): (Affirmations) -> Unit = { affirmations ->
    eventHelper.buttonClickedEvent("Share", "Post Activity", "Affirmation")
    affirmations.affirmation
    affirmations.imageUrl
    selectedAffirmation.value = affirmations
    isShareVisible.value = true
}

/**
 * Two entries are popped before details open, so the recommended activity replaces the
 * post-activity screens instead of stacking on top of them.
 */
internal fun openRecommendedActivityAction(
    eventHelper: EventHelper,
    navController: NavHostController,
    levelContext: LevelContext,
): (ActivityResponse) -> Unit = { activity ->
    eventHelper.buttonClickedEvent("Continue", "Post Journey Activity Recommendation")
    navController.safePopBackStack()
    navController.safePopBackStack()
    navigateToActivityDetails(
        eventHelper = eventHelper,
        imFrom = "Post Journey Activity Recommendation",
        subSection = "",
        navController = navController,
        activityResponse = activity,
        levelContext = levelContext,
    )
}

/**
 * Binds the response's stats and the category so the caller supplies only the text.
 */
internal fun shareStatsAction(
    onShare: (String, Statistics, String?) -> Unit,
    response: PostActivityResponse,
    category: String?,
): (String) -> Unit = { textToShare ->
    onShare(textToShare, response.stats, category)
}
