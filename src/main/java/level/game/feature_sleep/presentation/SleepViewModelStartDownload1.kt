/*
 * Downloads one activity and copies each progress value the download helper emits into the UI
 * state, both as the single-sleep download state and under the activity's id in
 * downloadProgressMap. The collect call suspends until the flow finishes or throws.
 */
package level.game.feature_sleep.presentation

import android.content.Context
import kotlinx.coroutines.flow.update
import level.game.level_core.constants.DownloadProgress
import level.game.level_core.domain.ActivityResponse

class SleepViewModelStartDownload1(
    private val viewModel: SleepViewModel,
    private val response: ActivityResponse,
    private val context: Context
) {
   suspend operator fun invoke(){

        try {
            viewModel.downloadHelper.startDownload(
                response, "Mind", context).collect {
                    val currentMap = viewModel.uiState.value.downloadProgressMap
                    // The map is copied before the entry is set, so the state gets a new map
                    // instance instead of a mutated one.
                    val UpdatedMap = currentMap.toMutableMap().apply {
                        this[response.id] = it
                    }
                    viewModel.uiState.update { state ->
                        state.copy(
                            singleSleepDownloadState = it,
                            downloadProgressMap = UpdatedMap
                        )
                    }

             }
         }catch (e : Exception){
             // Any exception from the download flow resets the single-item state and this id's map entry to NotDownloaded.
             viewModel.uiState.update {
                 it.copy(
                     singleSleepDownloadState = DownloadProgress.NotDownloaded,
                     downloadProgressMap = it.downloadProgressMap.toMutableMap().apply {
                         this[response.id] = DownloadProgress.NotDownloaded
                     }
                 )
             }
         }
        }

}
