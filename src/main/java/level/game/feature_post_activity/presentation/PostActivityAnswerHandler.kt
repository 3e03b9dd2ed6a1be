package level.game.feature_post_activity.presentation

import kotlinx.coroutines.flow.update

internal class PostActivityAnswerHandler(
    private val viewModel: PostActivityViewModel,
    private val mode: Int
) : (String) -> Unit {
    override fun invoke(newText: String) {
        // Mode 0 routes through editAnswer. Other modes write ongoingText straight into the state
        // flow.
        when (mode) {
            0 -> viewModel.editAnswer(newText)
            else -> viewModel.stateFlow.update { it.copy(ongoingText = newText) }
        }
    }
}
