/*
 * Loads a series for the meditation screen, picks the item index to start from and passes the
 * result to updateSeriesData. A deeplink load starts premium users at the first uncompleted item.
 * Other loads also launch handleLoadSeriesMeditation and choose the index from indexToPlay or
 * activityIdToPlay. isLoading is set before fetching and cleared at the end.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_mind.presentation.states.MeditationScreenEvents
import level.game.level_core.constants.OtherConstants
import level.game.level_core.data.SeriesItems

class OnEventSeriesLoad (private val viewModelScope: CoroutineScope, private val event: MeditationScreenEvents, private val viewModel: MeditationViewModel){
    suspend operator fun invoke(){
        val meditationData = viewModel.meditationUseCase
        val _detailsState = viewModel.detailsState
        val internalEvent = event as MeditationScreenEvents.LoadSeriesMeditation
        var seriesData : SeriesItems?
        if (internalEvent.isFromDeeplink){
            _detailsState.update { it.copy(isLoading = true) }
            seriesData = meditationData.getSeriesData(
                internalEvent.activityId,
                internalEvent.isFromIap)
            if (seriesData != null){
                // indexOfFirst yields -1 when every item is completed, and the ?: 0 only covers
                // null data. For example, completed flags [true, false, false] give 1.
                val indexPlay = if (internalEvent.isPremiumUser) seriesData.data?.indexOfFirst {
                    it.completed != true
                } ?: 0 else 0
                _detailsState.update { it.copy(superSoulProduct = seriesData.supersoulProduct) }
                viewModel.updateSeriesData(
                    startSeriesItemId = indexPlay,
                    activityId = "",
                    item = seriesData.seriesDetails,
                    activityData = seriesData.data,
                )
                _detailsState.update { it.copy(superSoulProduct = seriesData.supersoulProduct) }
            }
        }else{
            // This runs in its own coroutine, so its updates are not ordered with the ones below
            // and it may still run after invoke returns.
            viewModelScope.launch {
                viewModel.handleLoadSeriesMeditation(event)
            }
            _detailsState.update { it.copy(isLoading = true) }
            seriesData = meditationData.getSeriesData(
                internalEvent.activityId,
                internalEvent.isFromIap)
            val index = if(internalEvent.indexToPlay != null){
                // An indexToPlay of 0 first picks an item that is playing and not completed.
                // Failing that, a premium user with activityIdToPlay "0" gets the first
                // uncompleted item, and anyone else gets 0.
                if (internalEvent.indexToPlay == 0){
                    val indexPlay = seriesData?.data?.indexOfFirst {
                        it.isPlayingActivity == true && it.completed != true
                    } ?: -1
                    if (indexPlay >= 0) {
                        indexPlay
                    } else {
                        if (internalEvent.isPremiumUser && internalEvent.activityIdToPlay == "0") {
                            seriesData?.data?.indexOfFirst {
                                it.completed != true
                            } ?: 0
                        }else{
                            0
                        }
                    }
                }else{
                    internalEvent.indexToPlay
                }
            }else{
                // Without indexToPlay, the item whose id text equals activityIdToPlay is chosen,
                // with 0 when none matches. For example, ids [5, 9] with "9" give 1.
                val indexPlay = seriesData?.data?.indexOfFirst {
                    it.id.toString() == internalEvent.activityIdToPlay
                } ?: -1

                if (indexPlay >= 0) {
                    indexPlay
                } else {
                    0
                }
            }
            if (seriesData != null){
                viewModel.updateSeriesData(
                    startSeriesItemId = index,
                    activityId = internalEvent.activityIdToPlay,
                    item = seriesData.seriesDetails,
                    activityData = seriesData.data,
                )
                if (seriesData.data != null){
                    // The language name comes from the first item's language code, using code 1
                    // when it is absent and "English" when the code has no entry.
                    _detailsState.update {
                        it.copy(
                            superSoulProduct = seriesData.supersoulProduct,
                            currentMeditationLanguage = OtherConstants.languageNames[seriesData.data?.firstOrNull()?.language ?: 1] ?: "English"
                        )
                    }
                }
            }
                        }
        // This runs on both paths, even when the fetch returned null.
        _detailsState.update { it.copy(isLoading = false) }
    }
}
