package level.game.feature_post_activity.presentation

/** Loads the post-activity stats for the given journey stage. */
private fun loadPostActivityStatsAction(viewModel: PostActivityViewModel, journeyStage: Int) {
    // Passes the stage through unchanged; the view model decides what is loaded.
    viewModel.loadPostActivityStats(journeyStage)
}
