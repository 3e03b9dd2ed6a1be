/*
 * Starts speech recognition and mirrors its recording state into the shared UI state.
 */
package level.game.feature_post_activity.presentation

import kotlinx.coroutines.flow.update

@Suppress("FunctionName")
internal class PostActivityViewModelStartSpeechToText(private val viewModel: PostActivityViewModel) {

    suspend operator fun invoke() {
        // The indicator is set before startListening, so it is visible while the recognizer
        // starts.
        viewModel.stateFlow.update { it.copy(isRecordingProcessVisible = true) }
        // Partial and final results both go to onSpeechResultReceived, and recordingComplete hides
        // the indicator.
        viewModel.speechRecognitionManager.startListening(
            onResult = {
                viewModel.onSpeechResultReceived(it)
            },
            onFinalResult = {
                viewModel.onSpeechResultReceived(it)
            },
            recordingComplete = {
                viewModel.stateFlow.update { state ->
                    state.copy(isRecordingProcessVisible = false)
                }
            },
        )
        // This re-syncs the flag with isRecording after the call returns, so the indicator goes
        // off if recording never started.
        viewModel.stateFlow.update {
            it.copy(isRecordingProcessVisible = viewModel.speechRecognitionManager.isRecording.value)
        }
    }

}
