/*
 * Asks the view model for the journal data of one activity and journey stage.
 */
package level.game.feature_post_activity.presentation

private fun journalDataLoad(viewModel: PostActivityViewModel, activityId: String, journeyStage: Int) {
    viewModel.getJournalData(activityId, journeyStage)
}
