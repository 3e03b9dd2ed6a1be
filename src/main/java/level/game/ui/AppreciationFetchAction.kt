/*
 * Asks the home view model to load appreciation data when invoked.
 */
package level.game.ui

class AppreciationFetchAction(private val viewModel: HomeViewModel) {
    operator fun invoke() {
        viewModel.getAppreciationData()
    }
}
