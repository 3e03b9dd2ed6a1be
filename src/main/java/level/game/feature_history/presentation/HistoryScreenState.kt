package level.game.feature_history.presentation

import java.time.LocalDate
import java.time.YearMonth
import level.game.level_core.data.HistoryResponseItem

/**
 * currentSelectedDate holds text, while selectedDate and selectedCalendarMonth hold java.time
 * values.
 */
data class HistoryScreenState(
    val currentSelectedDate: String,
    val isLoading: Boolean,
    val selectedCalendarMonth: YearMonth,
    val calendarSelectedDates: Set<LocalDate>,
    val selectedDate: LocalDate,
    val historyResponseItem: List<HistoryResponseItem>,
    val currentDisplayedItems: List<HistoryResponseItem>,
    val freezeDates: List<LocalDate>,
    val downloadMap: Map<String, Int>,
    val favouriteMap: Map<String, Boolean>,
    val categories: List<String>,
    val selectedCategory: String,
)
