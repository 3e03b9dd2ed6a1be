/*
 * Flips the coach's follow flag in the filter state, logs a Follow or UnFollow click, reports the
 * new value through the event callback, then sends it to the use case.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.feature_mind.presentation.states.MeditationScreenEvents

internal suspend fun MeditationViewModel.toggleCoachFollow(event: MeditationScreenEvents) {
        val currentCoachId = _filterState.value.coachStats?.id ?: 0
        val currentIsLikedCoach = _filterState.value.coachStats?.likedCoach ?: 0
        // Any isFollowed other than 1, null stats included, counts as unfollowed and flips to
        // followed.
        val currentIsFollowed = if (_filterState.value.coachStats?.isFollowed == 1) {
            1
        } else {
            0
        }
        val coachFollowUnFollow = if (currentIsFollowed == 1) {
            0
        } else {
            1
        }
        // With null coachStats the update keeps it null, while logging and the use-case call still
        // run with coach id 0.
        _filterState.update {
            it.copy(coachStats = it.coachStats?.copy(isFollowed = coachFollowUnFollow))
        }
        if (coachFollowUnFollow == 1) {
            eventHelper.buttonClickedEvent(
                buttonName = "Follow Coach",
                imFrom = (event as MeditationScreenEvents.ToggleFollowingCoach).fromWhere,
                extras = mapOf("value" to (_filterState.value.coachStats?.name ?: ""))
            )
            event.isFollowed(true)
        } else {
            eventHelper.buttonClickedEvent(
                buttonName = "UnFollow Coach",
                  imFrom = (event as MeditationScreenEvents.ToggleFollowingCoach).fromWhere,
                extras = mapOf("value" to (_filterState.value.coachStats?.name ?: ""))
            )
            event.isFollowed(false)
        }
        // The liked value read beforehand is sent unchanged, so only the follow flag changes.
        meditationUseCase.followAndAppreciateCoach(currentCoachId, coachFollowUnFollow, currentIsLikedCoach)
        _filterState.value.coachStats?.activityType
    }
