/*
 * Downloads the open entry's missing audio files, then stores the durations of the newly fetched
 * ones in the detail, history and search state.
 */
package level.game.feature_diary.presentation

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.withContext
import level.game.feature_diary.events.DiaryEvents

internal suspend fun DiaryViewModel.downloadDiaryAudiosFor(events: DiaryEvents) {
    val jwt = jwtBuilder.createJwt(emptyMap())
    // The && stops at a file that already exists, so only missing ones are downloaded. A name is
    // kept only if its download returned true, and the event must be DownloadDiaryAudio.
    val downloadedAudios = mutableState.value.diaryDetailData?.audioMeta
        ?.filter {
            (
                !checkFileExists(
                    (events as DiaryEvents.DownloadDiaryAudio).context,
                    it.audioName,
                    "Recordings",
                ) &&
                    downloadDiaryAudio(jwt, it.audioName)
                )
        }
        ?.map { it.audioName }
        .orEmpty()

    // Nothing new was fetched, so the state is left untouched.
    if (downloadedAudios.isEmpty()) return

    val durations: Map<String, Int> = withContext(Dispatchers.IO) {
        downloadedAudios.associateWith { getAudioDuration(it) }
    }

    mutableState.update { state ->
        state.copy(
            diaryDetailData = state.diaryDetailData?.let { entry -> withUpdatedDurations(entry, durations) },
            diaryHistoryData = updateDurations(state.diaryHistoryData, durations),
            diarySearchData = updateDurations(state.diarySearchData, durations),
        )
    }
}
