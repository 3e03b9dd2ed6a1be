/*
 * Loads page 1 of continue-playing meditations into the main screen state, then launches a
 * favorites refresh for the loaded activities in the given scope. The previous list is emptied
 * first, so stale entries disappear even when nothing is returned.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.feature_mind.presentation.states.MeditationMainScreenStates
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.PageSections

internal suspend fun MeditationViewModel.updateContinuePlayingWithLikes(
    scope: CoroutineScope
) {
    // This flag is set back to false at the end of this call.
    sectionVisibility[PageSections.PreviousSessions] = true
    val continuePlaying = meditationUseCase.getContinuePlayingMeditations(
        1
    )
    mainScreenState.update {
        it.copy(
            previousActivities = emptyList<ActivityResponse>()
        )
    }
    continuePlaying?.let { response ->
        response.activities?.let { recentSession ->
            mainScreenState.update {
                it.copy(
                    previousTitle = response.title,
                    previousActivities = recentSession,
                    previousSessionsCurrentPage = response.pageNo,
                    previousSessionsTotalPages = response.totalPages,
                    getStartedActivity = response.getStarted.getOrNull(
                        0
                    )
                )
            }
            // The refresh is launched rather than awaited, so the visibility flag is cleared
            // before the favorites refresh finishes.
            scope.launch {
                refreshPreviousSessionsFavoritesMap(
                    activities = response.activities
                )
            }
        }
    }
    sectionVisibility[PageSections.PreviousSessions] = false
}
