package level.game.ui

import androidx.lifecycle.viewModelScope
import java.util.Calendar
import kotlinx.coroutines.launch

internal fun HomeViewModel.leagueStatsWeeklyCheck() {
    // Uses the device's default time zone, so Friday follows local time.
    val calendar = Calendar.getInstance()
    val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

    // Weekly check: league stats are requested on Friday only.

    if (dayOfWeek == Calendar.FRIDAY) {
        viewModelScope.launch { loadLeagueStats() }
    }
}
