/*
 * Asks the downloads view model to reload its downloaded items.
 */
package level.game.utils

import level.game.feature_downloads.presentation.DownloadsViewModel

suspend fun refreshDownloadedItems(viewModel: DownloadsViewModel, index: Int) {
    viewModel.getDownloadedItems()
}
