package level.game.feature_diary.presentation

import java.io.File
import java.io.FileOutputStream
import level.game.feature_diary.domain.DiaryMediaRequest
import level.game.feature_diary.events.DiaryEvents
import level.game.level_core.networking.Status

// Downloads every image of the open entry that is not already stored locally.
internal suspend fun DiaryViewModel.downloadDiaryImagesFor(events: DiaryEvents) {
    val jwt = jwtBuilder.createJwt(emptyMap())
    mutableState.value.diaryDetailData?.imageNames?.forEach { imagePath ->
        val request = DiaryMediaRequest(imagePath.substringAfterLast("/"))
        if (!checkFileExists(
                (events as DiaryEvents.DownloadDiaryImages).context,
                imagePath,
                "Images",
            )
        ) {
            val resource = diaryRepo.downloadDiaryImages(jwt, request)
            when (resource.status) {
                Status.SUCCESS -> {
                    // The bytes are read before the file is created, so a failed read leaves no
                    // empty file that would count as downloaded.
                    val bytes = resource.data?.bytes()
                    FileOutputStream(File(imagePath)).use { stream ->
                        bytes?.let { stream.write(it) }
                    }
                }
                else -> {}
            }
        }
    }
}
