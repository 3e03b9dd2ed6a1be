/*
 * Sends the diary main screen's startup events through onEvent one after another, with nothing
 * awaited between them.
 */
package level.game.feature_diary.presentation

import android.content.Context
import level.game.feature_diary.events.DiaryEvents
import level.game.feature_diary.events.DiaryState

suspend fun diaryMainScreenInitEffect(
    onEvent: (DiaryEvents) -> Unit,
    context: Context,
    state: DiaryState
) {
    onEvent(DiaryEvents.LoadDiaryPrompts)
    // Reloads the month already held in state, passing context along with that month's number and
    // year.
    onEvent(
        level.game.feature_diary.events.DiaryEvents.OnMonthChange(
            context,
            state.currHistoryMonthNum,
            state.currHistoryMonthYear
        )
    )
    onEvent(DiaryEvents.LoadPreviousData)

    onEvent(level.game.feature_diary.events.DiaryEvents.SyncAllData)
    onEvent(level.game.feature_diary.events.DiaryEvents.LoadBlog)
}
