/*
 * Keeps userName in _plannerFlow in step with the stored user preferences for as long as
 * viewModelScope lives.
 */
package level.game.feature_body.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal fun BodySectionViewModel.observeUserName() = viewModelScope.launch {
    launch {
        userPreferencesManager.data.collect { user ->
            _plannerFlow.update {
                // Keeps the first space-separated word, so "first last" becomes "first"; a null
                // name becomes "User".
                it.copy(userName = user.name?.split(" ")?.first() ?: user.name ?: "User")
            }
        }
    }
}
