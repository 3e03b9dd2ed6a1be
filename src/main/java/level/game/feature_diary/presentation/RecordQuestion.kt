package level.game.feature_diary.presentation

import level.game.feature_diary.events.DiaryEvents
import level.game.level_core.data.EventHelper

/**
 * Run once when the edit screen opens: a route that names a prompt (a journey or deep-link entry)
 * loads that prompt's question for the stage and journey it came with. A route without a prompt id
 * keeps the entry the previous screen prepared (blank page, a chosen prompt, an entry to edit).
 */
fun recordQuestion(
    stageId: String,
    isCbtText: Boolean,
    imFrom: String,
    eventHelper: EventHelper,
    diaryViewModel: DiaryViewModel,
    journeyId: String,
    promptId: String,
) {
    val id = promptId.toIntOrNull() ?: return
    diaryViewModel.onEvent(
        DiaryEvents.LoadQuestion(
            shouldLoadQuestion = true,
            promptId = id,
            promptName = "",
            imFrom = imFrom,
            stageId = stageId,
            journeyId = journeyId,
        )
    )
}
