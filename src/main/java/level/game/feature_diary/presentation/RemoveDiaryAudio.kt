/*
 * Removes the matching audio from the open entry and queues its file name for deletion.
 */
package level.game.feature_diary.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_diary.events.DiaryEvents

internal fun DiaryViewModel.removeDiaryAudio(events: DiaryEvents) {
    mutableState.update { state ->
        state.copy(
            diaryDetailData = state.diaryDetailData?.copy(
                audioMeta = state.diaryDetailData.audioMeta?.filter {
                    // The full path is compared here, while the deletion list gets only the part
                    // after the last slash, so "dir/clip" queues "clip".
                    it.audioName != (events as DiaryEvents.RemoveAudio).audioPath
                },
            ),
            diaryAudiosToDelete = state.diaryAudiosToDelete +
                listOf((events as DiaryEvents.RemoveAudio).audioPath.substringAfterLast("/")),
        )
    }
}
