/*
 * Sends every user emitted by the repository to a UserFlowCollector, suspending while collecting.
 */
package level.game.ui

class UserDataCollectionAction(private val viewModel: HomeViewModel) {
    suspend operator fun invoke() {
        viewModel.userDataRepository.data.collect(UserFlowCollector(viewModel))
    }
}
