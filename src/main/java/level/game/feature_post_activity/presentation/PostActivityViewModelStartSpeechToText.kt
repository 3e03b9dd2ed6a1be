package level.game.feature_post_activity.presentation

import kotlinx.coroutines.flow.update

@Suppress("FunctionName")
internal class PostActivityViewModelStartSpeechToText(private val viewModel: PostActivityViewModel) {

    suspend operator fun invoke() {
        // Set before listening starts so the UI shows recording at once.
        viewModel.stateFlow.update { it.copy(isRecording = true) }
        viewModel.speechRecognitionManager.startListening(
            onUpdateSpeechToTextValue = {
                viewModel.onSpeechResultReceived(it)
            },
            onError = {
                it.printStackTrace()
            },
            onListeningStopped = {
                viewModel.stateFlow.update { state ->
                    state.copy(isRecording = false)
                }
            },
        )
        // Resyncs with the manager's own flag, which may replace the true set above.
        viewModel.stateFlow.update {
            it.copy(isRecording = viewModel.speechRecognitionManager.isRecording().value)
        }
    }

}
