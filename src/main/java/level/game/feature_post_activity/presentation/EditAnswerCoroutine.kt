package level.game.feature_post_activity.presentation

import kotlinx.coroutines.flow.update

internal class EditAnswerCoroutine(val viewModel: PostActivityViewModel,val answer : String)  {
    suspend fun run(){
        // If diaryDetailData is null it stays null and the answer is dropped.
        viewModel.stateFlow.update {
            it.copy(
                diaryDetailData = it.diaryDetailData?.copy(
                    diaryBody = answer
                )
            )
        }
    }
}
