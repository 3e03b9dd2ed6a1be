/*
 * Drives the yearly-wrap countdown from the view model state. With no response it requests the
 * data. Otherwise it parses the countdown date and either starts the wrap-up timer with the
 * remaining milliseconds or clears the finished flag and cancels the running job.
 */
package level.game.utils

import androidx.compose.runtime.State

import java.text.SimpleDateFormat
import java.util.Locale

import level.game.feature_today.presentation.viewmodels.TodayViewModel
import level.game.level_core.components.LevelContext
import level.game.level_core.yearly_wrap.YearlyWrapState
import level.game.level_core.yearly_wrap.YearlyWrapViewModel

/**
 * Starts or stops the yearly-wrap countdown using the latest response state.
 */
suspend fun yearlyWrapCountdownUpdater(
    yearlyWrapViewModel: YearlyWrapViewModel,
    todayViewModel: TodayViewModel,
    levelContext: LevelContext,
    yearlyWrapState: State<YearlyWrapState>
) {
    if (yearlyWrapState.value.yearlyWrapResponse == null) {
        yearlyWrapViewModel.getYearlyWrapData()
    } else {
        val countdown = yearlyWrapState.value.yearlyWrapResponse?.countdown.orEmpty()
        if (countdown.isNotEmpty()) {
            val todayLevelContext = todayViewModel.levelContext
            // The date is read as day/month/year in the device locale. For a date two days ahead,
            // timerCount is about 172,800,000 ms.
            val parsedDate =
                SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).parse(countdown)
            val timerCount = (parsedDate?.time ?: 0L) - System.currentTimeMillis()
            if (timerCount > 0) {
                todayLevelContext.startWrapUpTime(timerCount)
            } else {
                todayLevelContext.wrapUpFinished.value = false
                todayLevelContext.wrapUpJob?.cancel()
            }
        } else {
            // An empty countdown resets the level context passed in. An expired date instead
            // resets the today view model's own context.
            levelContext.wrapUpFinished.value = false
            levelContext.wrapUpJob?.cancel()
        }
    }
}
