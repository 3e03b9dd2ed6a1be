/*
 * Looks up whether the series is a favourite by its id, then writes that flag and the device's
 * current silent status into _seriesScreenFlow in a single update.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update

internal suspend fun loadSeriesFavouriteLambda(viewModel: BodySectionViewModel, seriesId: String) {
    val isActivityFavorite = viewModel.favoriteUseCase.checkIfActivityIsFavorite(
        activityId = "",
        activityType = 1,
        seriesID = seriesId
    )


    viewModel._seriesScreenFlow.update {
        it.copy(
            isFavorite = isActivityFavorite,
            isDndModeOn = viewModel.dndModeEnabler.checkForAlreadySilent()
        )
    }

 }
