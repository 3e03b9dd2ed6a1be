package level.game.feature_today.presentation.viewmodels

import level.game.level_core.networking.Status
import kotlinx.coroutines.flow.update

internal suspend fun loadTodayTopData(viewModel: TodayViewModel, locale: String) {
    val todayData = viewModel.todayRepository.getTodayTopData(locale)
    when (todayData.status) {
        Status.SUCCESS -> {
            todayData.data?.let { todayTopDataResponse ->
                viewModel.mutableScreenState.update {
                    // Stores the response's nested data field, not the whole response. On failure
                    // the previous todayBannerItemAd is kept.
                    it.copy(
                        todayBannerItemAd = todayTopDataResponse.data
                    )
                }
            }
        }

        else -> {
            // Nothing happens
        }
    }
}
