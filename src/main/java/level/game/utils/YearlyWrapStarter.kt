/*
 * Marks the yearly wrap as started and then prepares its audio, in that order.
 */
package level.game.utils

import level.game.level_core.yearly_wrap.YearlyWrapViewModel

class YearlyWrapStarter(
    private val yearlyWrapViewModel: YearlyWrapViewModel
) {
    suspend operator fun invoke() {
        yearlyWrapViewModel.wrapStarted()
        yearlyWrapViewModel.prepareAudio()
    }
}
