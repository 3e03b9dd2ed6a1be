/*
 * Resets the stored daily time counter to zero once the saved date differs from today, then
 * records today's date in yyyy/MM/dd form.
 */
package level.game.ui

import level.game.level_core.extensions.getTodaysDate

class DailyTimeResetAction(private val viewModel: HomeViewModel) {
    operator fun invoke() {
        if (viewModel.dataPreferencesManager.todaysDate != getTodaysDate("yyyy/MM/dd")) {
            viewModel.dataPreferencesManager.timeSpentInSeconds = 0
            viewModel.dataPreferencesManager.todaysDate = getTodaysDate("yyyy/MM/dd")
        }
    }
}
