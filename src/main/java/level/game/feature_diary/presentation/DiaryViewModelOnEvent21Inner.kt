/*
 * Saves the picked image through saveCompressedImageToFile and puts the returned name at the front
 * of diaryDetailData.imageNames. The file name is built from the user's uuid, journalId and the
 * current time, and 512 * 1024 is passed as the last argument. When imageNames is null, a one-item
 * list is started instead.
 */
package level.game.feature_diary.presentation

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import level.game.feature_diary.events.DiaryEvents
import level.game.level_core.extensions.saveCompressedImageToFile

suspend fun DiaryViewModel.diaryViewModelOnEvent21Inner(event: DiaryEvents) {
    val imagePicked = event as DiaryEvents.ImagePicked
    // The user data is read once, before the update, so a retried update block reuses the same
    // uuid.
    var userNamePref = userDataRepository.data.first()

    // The image is saved at most once, even if the update block runs again.
    var savedImageName: String? = null

    // If diaryDetailData is null, ?.copy leaves it null and the image is never saved.
    mutableState.update {
        it.copy(diaryDetailData = it.diaryDetailData?.copy(
            imageNames = it.diaryDetailData.imageNames?.let { name ->
                listOf(
                    savedImageName ?: saveCompressedImageToFile(
                        imagePicked.context,
                        imagePicked.imageUri!!,
                        userNamePref.uuid + "_" + journalId + "_" + System.currentTimeMillis(),
                        512 * 1024
                    ).also { saved -> savedImageName = saved }
                ) + name
            } ?: listOf(
                savedImageName ?: saveCompressedImageToFile(
                    imagePicked.context,
                    imagePicked.imageUri!!,
                    userNamePref.uuid + "_" + journalId + "_" + System.currentTimeMillis(),
                    512 * 1024
                ).also { saved -> savedImageName = saved }
            )
        ))
    }
}
