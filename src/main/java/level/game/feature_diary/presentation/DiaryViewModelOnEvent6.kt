/*
 * Handles a month change: it sets the month number, year and a localized "month year" title, loads
 * the current user's entries created in that month, and groups them into a tag-keyed map. Each
 * stored entry is decrypted, parsed as a JSON list of DiaryMediaData, and turned into a
 * DiaryEditData built from the first element plus formatted dates, audio metadata and image names.
 * Both maps are written in one state update, and two follow-up coroutines are launched in
 * viewModelScope. Every use casts the event to DiaryEvents.OnMonthChange.
 */
package level.game.feature_diary.presentation

import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_diary.domain.AudioImageResponse
import level.game.feature_diary.domain.AudioMetaData
import level.game.feature_diary.domain.DiaryEditData
import level.game.feature_diary.domain.DiaryMediaData
import level.game.feature_diary.domain.DiaryResponseDataItem
import level.game.feature_diary.events.DiaryEvents

internal class DiaryViewModelOnEvent6(
    private val viewModel: DiaryViewModel,
    private val events: DiaryEvents
) {
    /**
     * Suspends until userDataRepository emits once. That one snapshot supplies the query's user id
     * and is also passed to the follow-up coroutine.
     */
    suspend operator fun invoke(): kotlin.Unit {
        val userData = viewModel.userDataRepository.data.first()

        // Calendar months are zero-based, so currCalendarMonth 0 formats as January. "MMMM y"
        // gives the full month name and the year in the device locale.
        viewModel.mutableState.update {
            it.copy(
                currHistoryMonthNum = (events as DiaryEvents.OnMonthChange).currCalendarMonth,
                currHistoryMonthYear = events.currCalendarYear,
                historyMonthTitle = SimpleDateFormat(
                    "MMMM y", Locale.getDefault()
                ).format(Calendar.getInstance().apply {
                    // Start on the 1st so a shorter target month does not roll over
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(Calendar.MONTH, events.currCalendarMonth)
                    set(Calendar.YEAR, events.currCalendarYear)
                }.time)
            )
        }



        // The range runs from the first day at 00:00:00 to the last day at 23:59:59, and the last
        // day comes from getActualMaximum once month and year are set. For example, month 1 in a
        // leap year gives day 29. A missing uuid queries with an empty user id.
        val diaryData = viewModel.diaryRepo.getDiaryCreatedBetween(
            Calendar.getInstance()
                .apply {
                    set(
                        Calendar.MONTH,
                        (events as DiaryEvents.OnMonthChange).currCalendarMonth
                    )
                    set(
                        Calendar.YEAR,
                        events.currCalendarYear
                    )
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(
                        Calendar.HOUR_OF_DAY, 0
                    )
                    set(
                        Calendar.MINUTE,
                        0
                    )
                    set(Calendar.SECOND, 0)
                }.timeInMillis,
            Calendar.getInstance()
                .apply {
                    // Start on the 1st so a shorter target month does not roll over
                    set(Calendar.DAY_OF_MONTH, 1)
                    set(
                        Calendar.MONTH,
                        (events as DiaryEvents.OnMonthChange).currCalendarMonth
                    )
                    set(
                        Calendar.YEAR,
                        events.currCalendarYear
                    )
                    set(
                        Calendar.DAY_OF_MONTH,
                        getActualMaximum(
                            Calendar.DAY_OF_MONTH
                        )
                    )
                    set(
                        Calendar.HOUR_OF_DAY, 23
                    )
                    set(
                        Calendar.MINUTE,
                        59
                    )
                    set(
                        Calendar.SECOND,
                        59
                    )
                }.timeInMillis,
            userId = userData.uuid ?: ""
        ).map {
            // Repackages each row for the steps below: journalId becomes a String, and the audio
            // and image name lists are grouped into one AudioImageResponse.
            DiaryResponseDataItem(
                data = it.data,
                journalId = it.journalId.toString(),
                tagName = it.tagName,
                type = it.type,
                userId = it.userId,
                hasFiles = it.hasFiles,
                createdTime = it.createdTime,
                editedTime = it.editedTime,
                files = AudioImageResponse(
                    audioNames = it.audioNames,
                    imageNames = it.imageNames
                )
            )

        }

        // Builds a map from tag name to entries. Every entry goes under "All", and an entry with a
        // non-empty tagName also goes under its tag, in the order the repository returned them. A
        // month with no entries leaves the map empty, with no "All" key.
        val diaryDataMap =
            mutableMapOf<String, List<DiaryEditData>>().apply {
                // Literal backslash-n sequences and double quotes are stripped before decryption,
                // and null data or a null decrypt result becomes an empty string.
                diaryData.forEach { item ->
                    val data =
                        viewModel.encHelper.decrypt(
                            (
                                    item.data ?: ""
                                    ).replace(
                                "\\n", ""
                            ).replace(
                                "\"", ""
                            )
                        )
                            ?: ""

                    // Any parse exception, including the !! on a null Gson result, yields an empty
                    // list instead of aborting the whole month.
                    val diaryList =
                        try {
                            val typeObject =
                                object: TypeToken<List<DiaryMediaData>>() {}.type
                            Gson().fromJson<List<DiaryMediaData>>(
                                data, typeObject
                            )!!
                        } catch (
                            e: Exception
                        ) {
                            listOf()
                        }

                    // Only the first parsed element supplies question, answer, prompt thumbnail
                    // and prompt type. An empty list gives an empty question and body, with the
                    // other fields left at their defaults.
                    val diaryEditData =
                        if (diaryList.isEmpty()) {
                            DiaryEditData(
                                diaryQuestion = "",
                                diaryBody = ""
                            )
                        } else {
                            DiaryEditData(
                                diaryQuestion = diaryList.firstOrNull()?.question ?: "",
                                diaryBody = diaryList.firstOrNull()?.answer ?: "",
                                promptThumbnail = diaryList.firstOrNull()?.promptThumbnail ?: "",
                                promptType = diaryList.firstOrNull()?.promptType ?: ""
                            )
                        }

                    // All three strings come from createdTime in the device locale. "hh:mm a" is a
                    // 12-hour clock, so 13:05 shows as 01:05 PM in English.
                    diaryEditData.diaryHistoryDate =
                        Calendar.getInstance().apply {
                            timeInMillis = item.createdTime
                        }.let {
                            SimpleDateFormat(
                                "dd MMM",
                                Locale.getDefault()
                            ).format(
                                it.time
                            )
                        }
                    diaryEditData.diaryDisplayDate =
                        Calendar.getInstance().apply {
                            timeInMillis = item.createdTime
                        }.let {
                            SimpleDateFormat(
                                "d MMM, yyyy",
                                Locale.getDefault()
                            ).format(
                                it.time
                            )
                        }
                    diaryEditData.diaryDisplayTime =
                        Calendar.getInstance().apply {
                            timeInMillis = item.createdTime
                        }.let {
                            SimpleDateFormat(
                                "hh:mm a",
                                Locale.getDefault()
                            ).format(
                                it.time
                            )
                        }
                    diaryEditData.journalId = item.journalId.toLong()
                    // getAudioDuration runs once per audio name while the map is being built,
                    // before the state update.
                    diaryEditData.audioMeta = item.files.audioNames.map {
                        val duration =
                            viewModel.getAudioDuration(
                                it
                            )
                        AudioMetaData(
                            audioName = it,
                            audioDuration = duration
                        )
                    }
                    diaryEditData.imageNames = item.files.imageNames
                    diaryEditData.hasFiles = item.hasFiles

                    // getOrDefault followed by + builds a fresh list for every entry, so map
                    // values are replaced rather than mutated.
                    this["All"] =
                        this.getOrDefault("All", mutableListOf()) + diaryEditData
                    if (item.tagName != "") {
                        this[item.tagName] =
                            this.getOrDefault(
                                key   = item.tagName,
                                defaultValue = mutableListOf()
                            ) + diaryEditData
                    }
                }
            }


        // Search results are recomputed from the new month with the current searchText only while
        // showSearchData is true. Otherwise the search map is cleared.
        val diaryDataSearchMap = if(viewModel.mutableState.value.showSearchData) {
            viewModel.searchDiaryData(diaryDataMap, viewModel.mutableState.value.searchText)
        } else emptyMap()

        // Because both maps are written in one update, observers never see new history paired with
        // stale search results.
        viewModel.mutableState.update {
            it.copy(diaryHistoryData = diaryDataMap, diarySearchData = diaryDataSearchMap)
        }
        // This runs in its own coroutine, so the function returns without waiting for the missing
        // audio durations.
        viewModel.viewModelScope.launch {
            viewModel.fetchMissingAudioDurations()
        }


        // Passes the event and the same userData snapshot to DiaryViewModelOnEvent64 in a separate
        // coroutine.
        viewModel.viewModelScope.launch {
            DiaryViewModelOnEvent64(viewModel, events, userData)
        }

    }
}
