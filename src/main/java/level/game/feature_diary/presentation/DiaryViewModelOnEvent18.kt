/*
 * Deletes the entry through deleteDiaryRoom by journalId, then drops every item with that
 * journalId from each group of diaryHistoryData. A group's key stays even when the group becomes
 * empty.
 */
package level.game.feature_diary.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_diary.events.DiaryEvents

suspend fun DiaryViewModel.diaryViewModelOnEvent18(event: DiaryEvents) {
    val deleteEvent = event as DiaryEvents.OnDiaryDelete
    diaryRepo.deleteDiaryRoom((deleteEvent).item.journalId)
    mutableState.update {
        it.copy(diaryHistoryData = it.diaryHistoryData.mapValues { entry ->
            entry.value.filter { diaryListItem -> diaryListItem.journalId != deleteEvent.item.journalId }
        })
    }
}
