package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update

internal suspend fun loadSeriesFavouriteLambda(viewModel: BodySectionViewModel, seriesId: String) {
    val isActivityFavorite = viewModel.favoriteUseCase.checkIfActivityIsFavorite(
        workoutId = "",
        activityType = 1,
        seriesId = seriesId
    )


    // The favourite flag and DND state are written in one update, so they always change together.
    viewModel.seriesScreenState.update {
        it.copy(
            isSeriesFavourite = isActivityFavorite,
            seriesDndState = viewModel.dndModeChecker.checkForAlreadySilent()
        )
    }

 }
