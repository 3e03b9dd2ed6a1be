/*
 * Loads the diary question given by navigation arguments, and logs a visit unless it is dated
 * today.
 */
package level.game.feature_diary.presentation

import level.game.level_core.data.EventHelper

fun diaryNavigationQuestionEffect(
    numberText: String,
    questionKey: String,
    dateLabel: String?,
    eventHelper: EventHelper,
    viewModel: DiaryViewModel,
    questionTopic: String,
    questionCategory: String?
) {
    if (numberText.isNotEmpty() && questionKey.isNotEmpty()) {
        // A null label also differs from "Today", so it is logged with an empty date.
        if (dateLabel != "Today") {
            eventHelper.pageVisitEvent("Diary Answer", dateLabel ?: "", questionKey)
        }
        // toInt throws if numberText is not a whole number.
        viewModel.onEvent(
            level.game.feature_diary.events.DiaryEvents.LoadQuestion(
                true, numberText.toInt(), questionKey, dateLabel ?: "",
                questionTopic, questionCategory = questionCategory
            )
        )
    }
}
