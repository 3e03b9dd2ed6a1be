/*
 * Loads post-activity stats with the activity goal fixed at 1.
 */
package level.game.feature_post_activity.presentation

private fun postWorkoutStats(viewModel: PostActivityViewModel) {
    viewModel.loadPostActivityStats(activityGoal = 1)
}
