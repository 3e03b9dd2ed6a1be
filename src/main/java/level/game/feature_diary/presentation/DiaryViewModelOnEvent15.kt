/*
 * Loads the question for a diary prompt by putting the prompt, stage and journey ids into a JWT
 * for diaryRepo.getDiaryQuestion, then writes the reply into mutableState. A successful, non-empty
 * reply fills diaryDetailData from its first item and sets questionLoaded. Any other status uses
 * the prompt's own name as the title, with an empty question.
 */
package level.game.feature_diary.presentation

import kotlinx.coroutines.flow.update
import level.game.feature_diary.events.DiaryEvents
import level.game.level_core.networking.Status

suspend fun DiaryViewModel.diaryViewModelOnEvent15(event: DiaryEvents) {
    val loadQuestion = event as DiaryEvents.LoadQuestion
    val map = mutableMapOf<String, Any>().apply {
        put("activity_id", loadQuestion.promptId.toString())
        // Blank ids are left out of the claims. A stageId of "3" becomes stage=3, while a
        // non-numeric one such as "a" makes toInt throw.
        if (loadQuestion.stageId.isNotBlank()) this["stage"] = loadQuestion.stageId.toInt()
        if (loadQuestion.journeyId.isNotBlank()) this["goal"] = loadQuestion.journeyId.toInt()
    }
    val result = diaryRepo.getDiaryQuestion(jwtBuilder.createJwt(map))
    when (result.status) {
        Status.SUCCESS -> {
            val data = result.data
            // A successful but null or empty reply leaves the state unchanged.
            if (data?.isNotEmpty() == true) {
                mutableState.update {
                    // If diaryDetailData is null it stays null, but questionLoaded and the ids are
                    // still set.
                    it.copy(
                        diaryDetailData = it.diaryDetailData?.copy(
                            promptId = loadQuestion.promptId,
                            diaryQuestion = data.firstOrNull()?.question ?: "",
                            diaryTitle = data.firstOrNull()?.title ?: "",
                            promptType = loadQuestion.promptType ?: "",
                            showRefreshBtn = data.firstOrNull()?.showRefreshBtn ?: false
                        ),
                        questionLoaded = true,
                        journeyId = loadQuestion.journeyId,
                        stageId = loadQuestion.stageId
                    )
                }
            }
        }
        else -> {
            mutableState.update {
                // Unlike the success branch, this leaves questionLoaded, journeyId and stageId
                // unchanged.
                it.copy(diaryDetailData = it.diaryDetailData?.copy(
                    promptId = loadQuestion.promptId,
                    diaryTitle = loadQuestion.promptName,
                    diaryQuestion = "",
                    promptType = loadQuestion.promptType ?: ""
                ))
            }
        }
    }
}
