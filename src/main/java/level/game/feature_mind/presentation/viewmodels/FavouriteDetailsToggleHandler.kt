package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import kotlin.jvm.internal.Ref
import level.game.feature_mind.presentation.states.MeditationScreenEvents

internal suspend fun MeditationViewModel.toggleFavouriteFromDetails(
    events: MeditationScreenEvents,
    isFavorite: Ref.BooleanRef
) {
    // favor is itemStates itself, so the write below also changes itemStates.
    val favor = itemStates
    // A single meditation takes priority, and the return skips the series branch.
    detailsState.value.singleMeditationItem?.let { meditation ->
        isFavorite.element = favoriteUseCase.addOrRemoveActivityFromFavorites(
            activityId = meditation.id.toString(),
            activityType = meditation.activityType?.toString() ?: "2",
            seriesID = "",
            activityName = meditation.name ?: ""
        )
        return
    }
    // If neither item is loaded, nothing is toggled.
    detailsState.value.seriesItem?.let { series ->
        events as MeditationScreenEvents.OnFavouriteToggled

        // An episode that is not playing is toggled alone. Otherwise the whole series is toggled
        // and the flag is keyed by series id, or 0 if that is null. The event's second field
        // (updateLocally) is the flag the players set for the playing series.
        val favId: Int = if (!events.updateLocally) {
            isFavorite.element =
                favoriteUseCase.addOrRemoveActivityFromFavorites(
                    activityId = events.activity.id.toString(),
                    activityType = events.activity.activityType?.toString() ?: "2",
                    seriesID = "",
                    activityName = events.activity.name ?: ""
                )
            events.activity.id
        } else {
            // The series toggle result is stored in the flag
            isFavorite.element = favoriteUseCase.addOrRemoveActivityFromFavorites(
                activityId = "",
                activityType = series.activityType?.toString() ?: "2",
                seriesID = series.id.toString(),
                activityName = series.name ?: ""
            )
            (detailsState.value.seriesItem?.id ?: 0)
        }

        // This writes the toggled flag under favId.
        favor[favId] = isFavorite.element
        detailsState.update {
            it.copy(favorites = favor.mapKeys { entry -> entry.key.toString() })
        }
    }
}
