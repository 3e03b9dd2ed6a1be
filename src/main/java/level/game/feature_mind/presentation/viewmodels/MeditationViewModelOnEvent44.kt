/*
 * Toggles whether the shown coach is appreciated. It stores the flipped value in coachStats, logs
 * an analytics click, and reports the new value back through the event. It then sends the follow
 * and appreciation values to the use case.
 */
package level.game.feature_mind.presentation.viewmodels

import level.game.feature_mind.presentation.states.MeditationScreenEvents

internal suspend fun MeditationViewModel.handleToggleLikingCoach(event: MeditationScreenEvents) {
    val _state = filterState

    val coachId = _state.value.coachStats?.id ?: 0
    val isFollowed = _state.value.coachStats?.isFollowed ?: 0
    val likedCoach = _state.value.coachStats?.likedCoach

    // Any likedCoach other than 1, including null, counts as not liked, so xor 1 gives 1; a liked
    // coach (1) gives 0.
    val isLiked = if (likedCoach == 1) 1 else 0
    val newAppreciation = isLiked xor 1

    while (true) {
        val currentState = _state.value
        // If coachStats is null it stays null, and the coachId sent below is 0.
        val newState = currentState.copy(
            coachStats = currentState.coachStats?.copy(
                likedCoach = newAppreciation
            )
        )
        if (_state.compareAndSet(currentState, newState)) {
            break
        }
    }


    if (newAppreciation == 1) {
        eventHelper.buttonClickedEvent("Appreciate Coach", "Coach Details", _state.value.coachStats?.name ?: "")
    } else {
        eventHelper.buttonClickedEvent("UnAppreciate Coach", "Coach Details", _state.value.coachStats?.name ?: "")
    }



    (event as MeditationScreenEvents.ToggleLikingCoach).isLiked(newAppreciation == 1)

    // isFollowed was read before the update and is passed unchanged.
    meditationUseCase.followAndAppreciateCoach(coachId, isFollowed, newAppreciation)
}
