/*
 * Runs loadBrowseByCoaches in viewModelScope, which cancels it when the view model clears.
 */
package level.game.feature_body.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private fun BodySectionViewModel.launchBrowseByCoaches() {
    viewModelScope.launch {
        loadBrowseByCoaches()
    }
}
