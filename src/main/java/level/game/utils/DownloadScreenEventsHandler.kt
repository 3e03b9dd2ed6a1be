/*
 * Wraps a DownloadsViewModel as a (DownloadScreenEvents) -> Unit function, and invoke hands each
 * event unchanged to onEvent.
 */
package level.game.utils

import level.game.feature_downloads.presentation.DownloadScreenEvents
import level.game.feature_downloads.presentation.DownloadsViewModel

class DownloadScreenEventsHandler(
    private val viewModel: DownloadsViewModel
) : (DownloadScreenEvents) -> Unit {
    override fun invoke(event: DownloadScreenEvents) {
        viewModel.onEvent(event)
    }
}
