package level.game.feature_today.presentation.viewmodels

import kotlinx.coroutines.flow.update

private class DeviceTypeUpdater(
    private val viewModel: TodayViewModel,
) {
    /**
     * A stored device type is reused. Only when it is empty is revenueMapper asked to work one
     * out.
     */
    suspend fun run() {
        val screenState = viewModel._screenState
        val preferencesManager = viewModel.preferencesDataRepository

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
