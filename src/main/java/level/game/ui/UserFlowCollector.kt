/*
 * Handles each emitted user by launching a view-model-scoped coroutine that starts
 * UserDataLauncher, so emit returns without waiting for that work.
 */
package level.game.ui

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import level.game.level_core.domain.User

class UserFlowCollector(
    private val viewModel: HomeViewModel
) : FlowCollector<User> {
    override suspend fun emit(value: User) {
        viewModel.viewModelScope.launch {
            UserDataLauncher(this, viewModel, value).start()
        }
    }
}
