/*
 * Keeps the settings screen's two switches, device notifications and email promotions, in a state
 * flow that the toggle extensions also update. getData starts one coroutine that reads the
 * notification permission and the stored user record, then replaces the whole state at once.
 */
package level.game.feature_settings

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.data.JwtBuilder
import level.game.level_core.data.UserDataRepository

class SettingsViewModel(
    val userDataRepository: UserDataRepository,
    val settingsRepository: SettingsRepository,
    val jwtBuilder: JwtBuilder
) : ViewModel() {
    /**
     * Both switches start on, so the screen shows them on until getData's coroutine finishes.
     */
    val uiState = MutableStateFlow(
        SettingsState(
            isDeviceNotificationEnabled = true,
            isEmailNotificationEnabled = true
        )
    )

    fun getData(context: Context) {
        viewModelScope.launch {
            // From Android 13 (TIRAMISU), posting notifications needs the POST_NOTIFICATIONS
            // runtime permission; older versions have none, so they count as enabled.
            val deviceNotificationsState =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    context.checkSelfPermission(Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED
                } else {
                    true
                }
            val userData = userDataRepository.data.first()
            // Only exactly 1 counts as on; 0 or any other value shows off.
            val emailNotificationsState = if (userData.promotion_enabled == 1) true else false

            uiState.update {
                SettingsState(
                    isDeviceNotificationEnabled = deviceNotificationsState,
                    isEmailNotificationEnabled = emailNotificationsState,
                )
            }
        }
    }
}
