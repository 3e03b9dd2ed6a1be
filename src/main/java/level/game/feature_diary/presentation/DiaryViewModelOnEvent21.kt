/*
 * Handles a picked image. A null URI is ignored; otherwise the handler logs a Photo click and
 * reads the image size. The image is then either counted into totalMediaBytes and saved in
 * viewModelScope by diaryViewModelOnEvent21Inner, or rejected through showError.
 */
package level.game.feature_diary.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import level.game.feature_diary.events.DiaryEvents
import level.game.level_core.extensions.getImageSize

suspend fun DiaryViewModel.diaryViewModelOnEvent21(event: DiaryEvents) {
    val imagePicked = event as DiaryEvents.ImagePicked

    if (imagePicked.imageUri != null) {

        eventHelper.buttonClickedEvent("Photo", "Diary Answer")

        val size = getImageSize(imagePicked.context, imagePicked.imageUri)

        // With 9 MiB already counted, a 2 MiB image brings the total to 11 MiB, so it is rejected
        // and the total is left unchanged.
        if (totalMediaBytes + size <= 10 * 1024 * 1024) { // 10mb
            totalMediaBytes += size
            viewModelScope.launch {
                diaryViewModelOnEvent21Inner(event)
            }
        } else {
            imagePicked.showError("Maximum image size upto 1 MB")
        }
    }
}
