/*
 * Fetches diary prompts with a claimless token. On success, it stores the first group's prompts in
 * state, but only when that group's id is 1.
 */
package level.game.feature_diary.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.networking.Status

internal suspend fun DiaryViewModelOnEvent5(viewModel: DiaryViewModel) {
    val jwt = viewModel.jwtBuilder.createJwt(emptyMap())
    val promptsResponse = viewModel.diaryRepo.getDiaryPrompts(jwt)
    if (promptsResponse.status == Status.SUCCESS) {
        promptsResponse.data?.let { data ->
            val firstItem = data.firstOrNull()
            val id = firstItem?.id
            // An empty list or a different first id leaves the state unchanged.
            if (id == 1) viewModel.mutableState.update {
                val prompts = data.firstOrNull()?.data ?: listOf()
                it.copy(diaryPrompts = prompts)
            }
        }
    }
}
