/*
 * Removes the matching image from the open entry and queues its file name for deletion.
 */
package level.game.feature_diary.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_diary.events.DiaryEvents

internal fun DiaryViewModel.removeDiaryImage(events: DiaryEvents) {
    mutableState.update { state ->
        state.copy(
            diaryDetailData = state.diaryDetailData?.copy(
                imageNames = state.diaryDetailData.imageNames?.filter {
                    // The whole path is matched, but only the part after the last slash is queued,
                    // so "a/pic" queues "pic". The name is queued even when the detail data is
                    // null.
                    it != (events as DiaryEvents.RemoveImage).imagePath
                },
            ),
            diaryImagesToDelete = state.diaryImagesToDelete +
                listOf((events as DiaryEvents.RemoveImage).imagePath.substringAfterLast("/")),
        )
    }
}
