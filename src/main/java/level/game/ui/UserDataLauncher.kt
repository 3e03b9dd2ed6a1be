/*
 * For one user, launches the view model's user sync, the premium offer check and the phone contact
 * update as concurrent coroutines in the given scope, with no order between them.
 */
package level.game.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.level_core.domain.User

class UserDataLauncher(
    private val scope: CoroutineScope,
    private val viewModel: HomeViewModel,
    private val user: User
) {
    fun start() {
        scope.launch { viewModel.homeViewModelUserSync() }
        scope.launch { PremiumOfferCheck(user, viewModel)() }
        scope.launch { PhoneContactUpdate(user, viewModel)() }
    }
}
