/*
 * Builds a click handler for editing a diary entry. On invoke it logs an "Edit" button event under
 * "Diary History", sends OnDiarySelected with the held entry, and then navigates to
 * DiaryEditScreen with "Diary History" as the title.
 */
package level.game.feature_diary.presentation

import level.game.feature_diary.domain.DiaryEditData
import level.game.feature_diary.events.DiaryEvents
import level.game.level_core.constants.Screens
import level.game.level_core.data.EventHelper

internal class DiaryEditClickAction(
    private val eventHelper: EventHelper,
    private val onEvent: (DiaryEvents) -> Unit,
    private val diaryData: DiaryEditData,
    private val onNavigate: (Any, title: String) -> Unit,
    private val kind: Int,
) : () -> Unit {
    override fun invoke() {
        when(kind) {
            0 -> {
                // The click is logged before any state change or navigation, so it is recorded
                // even if a later step throws.
                eventHelper.buttonClickedEvent("Edit", "Diary History")
                onEvent(DiaryEvents.OnDiarySelected(diaryData))
                onNavigate(Screens.DiaryEditScreen(),"Diary History")
            }
            else -> {
                eventHelper.buttonClickedEvent("Edit", "Diary History")
                onEvent(DiaryEvents.OnDiarySelected(diaryData))
                onNavigate(Screens.DiaryEditScreen(),"Diary History")
            }
        }

    }
}
