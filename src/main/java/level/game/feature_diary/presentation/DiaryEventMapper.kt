/*
 * Turns a text-field string into a DiaryEvents value chosen by kind: 0 is tag title, 1 is tag
 * subtitle, 2 is diary title, 3 is diary answer, and anything else is search text.
 */
package level.game.feature_diary.presentation

import level.game.feature_diary.events.DiaryEvents

internal class DiaryEventMapper(
    private val kind: Int,
    private val callback: (Any) -> Unit,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when(kind) {
            // Keeps only the first space-separated word, so "work notes" becomes "work".
            0 -> callback(DiaryEvents.NewTagTitleChange(newTagTitle = value.split(" ")[0].trim()))
            1 -> callback(DiaryEvents.NewTagSubtitleChange(newTagSubtitle = value))
            2 -> callback(DiaryEvents.OnDiaryTitleChange(title = value))
            3 -> callback(DiaryEvents.OnDiaryAnswerChange(answer = value))
            else -> callback(DiaryEvents.OnSearchTextChange(searchText = value))
        }
    }
}
