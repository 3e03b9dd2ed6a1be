/*
 * Asks the view model's download helper whether a download is allowed, then either launches the
 * download flow or hands the refusal to the caller's callback.
 */
package level.game.feature_astro.presentation

import android.content.Context
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import level.game.level_core.data.DownloadAvailabilityOptions
import level.game.level_core.domain.ActivityResponse

// Starts the download when allowed, otherwise reports the reason through the callback.
internal suspend fun startDownloadCheck(
    viewModel: AstroViewModel,
    callback: (DownloadAvailabilityOptions) -> Unit,
    context: Context,
    item: ActivityResponse
) {
    val canDownloadFile = viewModel.downloadHelper.getCanDownloadResponse()
    when (canDownloadFile) {
        DownloadAvailabilityOptions.NotAPremiumUser -> callback(canDownloadFile)
        is DownloadAvailabilityOptions.CanDownload -> {
            // The download runs in a new coroutine on viewModelScope, so this function returns
            // without waiting and the download is cancelled when that scope ends.
            viewModel.viewModelScope.launch {
                startDownloadFlow(viewModel, item, context)
            }
        }

        is DownloadAvailabilityOptions.LimitExhausted -> {
            // A new LimitExhausted is built from the received count instead of passing on the
            // received object.
            callback(DownloadAvailabilityOptions.LimitExhausted(canDownloadFile.count))
        }

        is DownloadAvailabilityOptions.MonthlyUserFirstDownload -> {
            callback(DownloadAvailabilityOptions.MonthlyUserFirstDownload(canDownloadFile.count))
        }
    }
}
