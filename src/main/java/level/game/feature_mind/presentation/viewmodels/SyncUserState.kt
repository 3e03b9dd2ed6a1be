/*
 * Copies the stored user data into the user state, and the user's name into the filter state. A
 * missing name becomes an empty string.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update

internal suspend fun MeditationViewModel.syncUserState() {
    _userState.update { userDataRepository.data.first() }
    _filterState.update {
        it.copy(
            userName = userDataRepository.data.first().name ?: "",
        )
    }
}
