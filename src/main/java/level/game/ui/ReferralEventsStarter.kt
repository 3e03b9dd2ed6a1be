/*
 * Starts loading referral events in the view model's scope without suspending the caller.
 */
package level.game.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class ReferralEventsStarter(private val viewModel: HomeViewModel) {
    operator fun invoke() {
        viewModel.viewModelScope.launch { viewModel.loadReferralEvents() }
    }
}
