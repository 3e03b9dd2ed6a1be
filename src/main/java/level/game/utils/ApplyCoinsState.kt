/*
 * Picks one flag to change in the post-activity state based on the coins flag, then starts loading
 * league stats.
 */
package level.game.utils

import kotlinx.coroutines.flow.update
import level.game.feature_post_activity.presentation.PostActivityViewModel

fun applyCoinsState(viewModel: PostActivityViewModel, coinsFlag: Int) {
    val hasCoinsFlag = coinsFlag > 0
    val dataPreferencesManager = viewModel.dataPreferencesManager
    viewModel.stateFlow.update {
        // Only the first matching branch applies; a positive flag with intro done and coins "0"
        // leaves state unchanged.
        when {
            hasCoinsFlag && !dataPreferencesManager.isCoinsIntroDone -> it.copy(isCoinsTitle = false)
            hasCoinsFlag && viewModel.user.value!!.coins != "0" -> it.copy(isCoinsAnim = false)
            !hasCoinsFlag && dataPreferencesManager.coinsEarnedToday == 30 -> it.copy(isCoinsLimitTitle = null)
            !hasCoinsFlag -> it.copy(isDefaultTitle = null)
            else -> it
        }
    }
    viewModel.loadLeagueStats()
}
