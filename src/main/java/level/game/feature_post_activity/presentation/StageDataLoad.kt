/*
 * Asks the view model to load stage data; it takes no arguments.
 */
package level.game.feature_post_activity.presentation

private fun stageDataLoad(viewModel: PostActivityViewModel) {
    viewModel.getStageData()
}
