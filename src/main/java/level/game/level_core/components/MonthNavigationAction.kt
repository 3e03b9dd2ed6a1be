/*
 * Moves a month selection one step and reports the new month to onMonthSelected along with the
 * unchanged selected dates. The constructor used sets the direction: the one taking month first
 * steps forward, and the one taking the callback first steps back. A backward step has no lower
 * limit. A forward step is dropped if it would pass the current month.
 */
package level.game.level_core.components

import java.time.LocalDate
import java.time.YearMonth

class MonthNavigationAction : Function0<Unit> {
    // 0 steps back one month, 1 steps forward one month
    val mode: Int
    val month: YearMonth
    val onMonthSelected: (YearMonth, Set<LocalDate>) -> Unit
    val selectedDates: Set<LocalDate>

    constructor(month: YearMonth, onMonthSelected: (YearMonth, Set<LocalDate>) -> Unit, selectedDates: Set<LocalDate>) {
        mode = 1
        this.month = month
        this.onMonthSelected = onMonthSelected
        this.selectedDates = selectedDates
    }

    /**
     * Same parameters as the forward constructor, only reordered; the order alone selects the
     * backward mode.
     */
    constructor(onMonthSelected: (YearMonth, Set<LocalDate>) -> Unit, month: YearMonth, selectedDates: Set<LocalDate>) {
        mode = 0
        this.onMonthSelected = onMonthSelected
        this.month = month
        this.selectedDates = selectedDates
    }

    override operator fun invoke() {
        when (mode) {
            0 -> {
                val target = month.minusMonths(1L)
                onMonthSelected.invoke(target, selectedDates)
            }
            else -> {
                // Never move past the current month
                if (month.plusMonths(1L) <= YearMonth.now()) {
                    // From the month before the current one, this moves to the current month. From
                    // the current month, the check fails and onMonthSelected is not called.
                    // "Current" comes from the system clock in the default time zone.
                    val target = month.plusMonths(1L)
                    onMonthSelected.invoke(target, selectedDates)
                }
            }
        }
    }
}
