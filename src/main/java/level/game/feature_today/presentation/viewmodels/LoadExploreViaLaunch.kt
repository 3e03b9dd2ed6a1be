/*
 * Calls loadExploreData directly, and no coroutine is started here.
 */
package level.game.feature_today.presentation.viewmodels

internal fun launchLoadExplore(viewModel: TodayViewModel) {
    viewModel.loadExploreData()
}
