/*
 * Asks the view model for the journal recommendation of one activity.
 */
package level.game.feature_post_activity.presentation

private fun journalRecommendationLoad(viewModel: PostActivityViewModel, activityId: String) {
    viewModel.getJournalRecommendation(activityId)
}
