/*
 * Holds the follow-up step run after preferences save; its invoke does nothing.
 */
package level.game.feature_today.presentation.viewmodels

import kotlinx.coroutines.CoroutineScope

class ChangeExplorePrefSaved(
    private val viewModel: TodayViewModel
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) {
    }
}
