/*
 * Flips the email promotion setting: the opposite of the shown switch goes to the server as a JWT
 * claim, and only after that call succeeds is it saved to the stored user record and shown on the
 * switch.
 */
package level.game.feature_settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

fun SettingsViewModel.toggleEmailNotification() {
    viewModelScope.launch {
        val promotion_enabled = if (uiState.value.isEmailNotificationEnabled) false else true
        // With the switch on, promotion_enabled is false and the claim carries 0.
        val jwt = jwtBuilder.createJwt(mapOf("promotion_enabled" to if (promotion_enabled) 1 else 0))
        try {
            settingsRepository.apiService.togglePromotionPreference(jwt)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return@launch
        }
        val localUserData = userDataRepository.data.first()
        userDataRepository.updateData(
            localUserData.copy(
                promotion_enabled = if (uiState.value.isEmailNotificationEnabled) 0 else 1
            )
        )
        uiState.update {
            currentState ->
            currentState.copy(
                isEmailNotificationEnabled = !currentState.isEmailNotificationEnabled,
            )
        }
    }
}
