/*
 * Deletes a downloaded activity through the download helper, then marks its id as NotDownloaded in
 * the download map.
 */
package level.game.feature_astro.presentation

import android.content.Context
import kotlinx.coroutines.flow.update
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.domain.ActivityResponse

class AstroDeleteActivity(private val viewModel: AstroViewModel, private val response: ActivityResponse, private val context: Context) {
    suspend operator fun invoke() {
        viewModel.downloadHelper.deleteDownloadedActivity(
            response.id,
            response.name ?: "",
            context
        )
        // The state changes only after the delete call returns, so if that call throws, the map
        // keeps its old progress.
        viewModel._stateFlow.update {
            val updatedMap = it.downloadMap.toMutableMap().apply {
                this[response.id] = DownloadProgress.NotDownloaded
            }
            it.copy(downloadMap = updatedMap)
        }
    }

}
