/*
 * Creates the view model's audio recorder with a callback that keeps the UI state in step with
 * recording. Recording files are named with a prefix built from the user's uuid and the current
 * journal id. Starting a recording marks the state as recording. A finished recording is kept only
 * if the media size limit allows it, and is then added to the diary detail's audio list.
 */
package level.game.feature_diary.presentation

import android.content.Context
import java.io.File
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import level.game.feature_diary.domain.AudioMetaData
import level.game.feature_diary.domain.DiaryEditData
import level.game.feature_diary.events.DiaryState
import level.game.level_core.extensions.getAudioSize
import level.game.level_core.helpers.AudioRecorder

suspend fun initialiseRecorder(viewModel: DiaryViewModel, context: Context) {
    // For example, uuid "u1" and journalId 7 give the prefix "u1_7_".
    val prefixForRecorder = viewModel.userDataRepository.data.first().uuid +
            "_" + viewModel.journalId + "_"
    viewModel.audioRecorder = AudioRecorder(context, object : AudioRecorder.AudioRecordCallback {
        override fun onRecordingStarted(filePath: String) {
            viewModel.mutableState.update { it.copy(isRecording = true) }
        }

        override fun onRecordingFinished(filePath: String, duration: Long) {
            val size = getAudioSize(filePath)
            // Recordings are only kept while the total media size stays within 10 MB
            if (viewModel.totalMediaBytes + size > 10485760L) {
                File(filePath).delete()
                viewModel.mutableState.update { it.copy(isRecording = false) }
                return
            }

            viewModel.totalMediaBytes += size

            viewModel.mutableState.update { old ->
                val diaryDetailData = old.diaryDetailData
                // The duration arrives in milliseconds and is truncated to whole seconds, so 2500
                // ms becomes 2.
                val updated = diaryDetailData?.copy(
                    audioMeta = diaryDetailData.audioMeta?.plus(
                        AudioMetaData(filePath, (duration / 1000).toInt())
                    ) ?: listOf(
                        AudioMetaData(filePath, (duration / 1000).toInt())
                    )
                )
                old.copy(diaryDetailData = updated, isRecording = false)
            }
        }
    }, prefixForRecorder)
}
