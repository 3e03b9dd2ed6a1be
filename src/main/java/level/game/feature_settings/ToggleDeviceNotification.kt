package level.game.feature_settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun SettingsViewModel.toggleDeviceNotification() {
    // Runs in viewModelScope, so any work here is cancelled when the ViewModel is cleared.
    viewModelScope.launch {
        // Only the switch flips (no server field); switching on, the caller asks for the permission.
        uiState.update { it.copy(isDeviceNotificationEnabled = !it.isDeviceNotificationEnabled) }
    }
}
