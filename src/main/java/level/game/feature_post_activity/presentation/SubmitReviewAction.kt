/*
 * Submits a rating and review through the view model and passes it the navigation from
 * reviewCompleteAction as the success callback.
 */
package level.game.feature_post_activity.presentation

import androidx.navigation.NavHostController
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper

/**
 * The navigation lambda is built on each call but runs only if postRatingAndReview invokes it. The
 * parameters after review are passed straight through.
 */
internal fun submitReviewAction(
    viewModel: PostActivityViewModel,
    rating: Int,
    activityId: Int,
    review: String,
    levelContext: LevelContext,
    from: String,
    journeyId: String,
    isJourneyCompleted: Boolean,
    eventHelper: EventHelper,
    isJourneyEnd: Boolean,
    navController: NavHostController,
    journeyDay: Int,
): () -> Unit = {
    val onSuccess =
        reviewCompleteAction(
            levelContext,
            from,
            journeyId,
            isJourneyCompleted,
            eventHelper,
            isJourneyEnd,
            navController,
            journeyDay,
        )
    viewModel.postRatingAndReview(rating, activityId, review, onSuccess)
}
