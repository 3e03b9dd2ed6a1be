/*
 * Moves the history calendar one month back or forward, logging a button event first and then
 * passing the target month, its year and the selected dates to onNavigate. The direction is fixed
 * at construction, and a forward step is refused when the selected month is not before the current
 * one.
 */
package level.game.feature_history.presentation

import java.time.LocalDate
import java.time.Year
import java.time.YearMonth
import level.game.level_core.data.EventHelper

/**
 * The public constructors differ only in the order of screenState and onNavigate, so the argument
 * order chooses the direction.
 */
class MonthNavigationAction private constructor(
    val mode: Int,
    val eventHelper: EventHelper,
    val onNavigate: (Int, Int, Set<LocalDate>) -> Unit,
    val screenState: HistoryScreenState
) : () -> Unit {

    // Navigates to the previous month
    constructor(
        eventHelper: EventHelper,
        onNavigate: (Int, Int, Set<LocalDate>) -> Unit,
        screenState: HistoryScreenState
    ) : this(0, eventHelper, onNavigate, screenState)

    // Navigates to the next month, unless it lies in the future
    constructor(
        eventHelper: EventHelper,
        screenState: HistoryScreenState,
        onNavigate: (Int, Int, Set<LocalDate>) -> Unit
    ) : this(1, eventHelper, onNavigate, screenState)

    override fun invoke() {
        when (mode) {
            0 -> {
                eventHelper.buttonClickedEvent("Previous Month", "My History")
                // minusMonths crosses years, so January steps back to December of the previous
                // year, with no lower limit.
                val newMonth = screenState.selectedCalendarMonth.minusMonths(1)
                onNavigate(
                    newMonth.monthValue,
                    newMonth.year,
                    screenState.calendarSelectedDates
                )
            }

            else -> {
                // The event is logged even when the month is not advanced.
                eventHelper.buttonClickedEvent("Next Month", "My History")
                val currentMonthDate = YearMonth.now()
                val currentYear = Year.now()
                val changeableMonth = currentMonthDate.month
                val changeableYear = currentYear.value

                val currentMonthName = changeableMonth.toString()
                val currentMonth = screenState.selectedCalendarMonth
                val selectedCalendarYear = currentMonth.year
                val selectedCalendarMonth1 = currentMonth.month

                val currentselectedYearNumber = selectedCalendarYear
                // Advances if the selected year is before this year or its month is before this
                // month: with June as the current month, last year's December moves to January,
                // while this year's June does nothing.
                if (currentselectedYearNumber < changeableYear || selectedCalendarMonth1.compareTo(
                        changeableMonth
                    ) < 0
                ) {
                    val newMonth = currentMonth.plusMonths(1)
                    onNavigate(
                        newMonth.monthValue,
                        newMonth.year,
                        screenState.calendarSelectedDates
                    )
                }
            }
        }
    }
}
