package level.game.feature_payments.presentation

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal class UserStateSync(private val viewModel: PaymentsViewModel) {

    suspend fun run() {
        // first() takes a single snapshot; later changes to the user data are not copied into
        // authUser.
        val user = viewModel.userDataRepository.data.first()
        viewModel.authUser.update { user }
    }
}
