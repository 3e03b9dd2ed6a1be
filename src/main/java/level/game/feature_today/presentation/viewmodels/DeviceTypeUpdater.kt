/*
 * Sets userDeviceType in the screen state: a non-empty stored preference is used as is, and only
 * when it is empty does revenueMapper.updateUserDeviceType() supply the value.
 */
package level.game.feature_today.presentation.viewmodels

import kotlinx.coroutines.flow.update

internal class DeviceTypeUpdater(
    private val viewModel: TodayViewModel,
) {
    suspend fun run() {
        val screenState = viewModel.mutableScreenState
        val preferencesManager = viewModel.preferencesManager

        val type =
            if (preferencesManager.userDeviceType.isNotEmpty()) {
                preferencesManager.userDeviceType
            } else {
                viewModel.revenueMapper.updateUserDeviceType()
            }
        screenState.update {
            it.copy(
                userDeviceType = type,
            )
        }
    }
}
