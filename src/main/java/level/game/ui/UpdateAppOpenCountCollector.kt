/*
 * Emits, once, the number of days the app was launched.
 */
package level.game.ui

import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<Int>.collectAppOpenCount(viewModel: HomeViewModel) {
    val numberOfDays = viewModel.appLaunchedTracker.numberOfDaysAppLaunched()
    emit(numberOfDays)
}
