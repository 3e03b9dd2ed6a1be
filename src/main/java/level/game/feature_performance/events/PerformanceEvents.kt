/*
 * Lists, as one sealed type, the user actions and load or reset requests the performance screen
 * reacts to, so a when over it can be exhaustive. Some events carry callbacks through which the
 * handler can report results back.
 */
package level.game.feature_performance.events

import android.content.Context
import android.graphics.Picture
import java.time.LocalDate
import java.time.YearMonth

sealed interface PerformanceEvents {
    data class TabSelected(val tabPosition: Int, val fromTab: Boolean) : PerformanceEvents
    data class ShareImage(val context: Context, val picture: Picture) : PerformanceEvents
    data class ShareText(val context: Context, val text: String) : PerformanceEvents
    data class ShouldShowLeagueDialog(val showLeagueDialog: Boolean) : PerformanceEvents
    data class CalendarMonthChanged(val month: YearMonth, val selectedDates: Set<LocalDate>) :
        PerformanceEvents

    /**
     * Dates travel as strings here, unlike FreezeStreak, which takes a LocalDate.
     */
    data class FreezeLastWeek(
        val lastWeekDates: List<String>,
        val reloadStreakData: () -> Unit
    ) : PerformanceEvents

    data object LoadLeagueData : PerformanceEvents
    data object LoadInsights : PerformanceEvents
    data object LoadProfileAnalytics : PerformanceEvents
    data object ResetState : PerformanceEvents


    /**
     * Both fields default to null, so FreezeStreak() is valid with neither a date nor a callback.
     */
    data class FreezeStreak(
        val dateToFreeze: LocalDate? = null,
        val reloadStreakData: (() -> Unit)? = null
    ) : PerformanceEvents

    /**
     * Because these fields hold lambdas, data-class equality compares the callbacks by reference,
     * so two events with the same userId but different lambdas are not equal.
     */
    data class AppraiseClicked constructor(
        val userId: String,
        val success: (Boolean) -> Unit,
    ) : PerformanceEvents

}
