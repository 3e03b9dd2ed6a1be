package level.game.feature_settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

fun SettingsViewModel.toggleDeviceNotification() {
    // Runs in viewModelScope, so any work here is cancelled when the ViewModel is cleared.
    viewModelScope.launch {
    }
}
