package level.game.ui

import io.fenbelor.sdk.FenbeLor
import io.fenbelor.sdk.models.request.UserDataRequest
import kotlinx.coroutines.flow.first

internal suspend fun HomeViewModel.homeViewModelUserSync() {
    runCatching {
        val user = userDataRepository.data.first()
        val uuid = user.uuid
        // Without a uuid there is no one to identify, so the FenbeLor call is skipped.
        if (uuid.isNullOrEmpty()) return@runCatching

        // Identify user in FenbeLor
        FenbeLor.getInstance().setUserData(
            UserDataRequest(
                uuid,
                user.name,
                user.contact_number,
                user.email
            )
        )
    }.onFailure {
        it.message
    }
}
