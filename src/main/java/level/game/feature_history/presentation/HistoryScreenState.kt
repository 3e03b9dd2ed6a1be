package level.game.feature_history.presentation

import java.time.LocalDate
import java.time.YearMonth
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.HistoryResponseItem
import level.game.level_core.domain.ActivityResponse

/**
 * currentMonthName holds text, while selectedDate and selectedCalendarMonth hold java.time
 * values.
 */
data class HistoryScreenState(
    val currentMonthName: String,
    val isLoading: Boolean,
    val selectedCalendarMonth: YearMonth,
    val calendarSelectedDates: Set<LocalDate>,
    val selectedDate: LocalDate,
    val historyItems: List<HistoryResponseItem>,
    val currentDisplayedItems: List<ActivityResponse>,
    val freezeDates: List<String>,
    val downloadMap: Map<Int, DownloadProgress>,
    val favouriteMap: Map<Int, Boolean>,
    val categories: List<String>,
    val selectedCategory: String,
)
