package level.game.feature_diary.presentation

import level.game.feature_diary.events.DiaryEvents
import level.game.level_core.domain.User
import level.game.level_core.extensions.getTodaysDate

/**
 * Runs beside the save of a new entry: reports the written entry as a completed diary task
 * (activity type 6, 10 xp) for the user. The response is not inspected.
 */
internal suspend fun diaryViewModelOnEvent13Two(
    viewModel: DiaryViewModel,
    event: DiaryEvents,
    activityId: Int,
    user: User
) {
    event as DiaryEvents.OnSaveDiary
    val postBody = mapOf(
        "activity_type" to 6,
        "activity_id" to activityId,
        "completed_at" to getTodaysDate("yyyy/MM/dd"),
        "xp" to 10,
        "level" to (user.level ?: "0")
    )
    viewModel.diaryRepo.registerTaskCompleted(viewModel.jwtBuilder.createJwt(postBody))
}
