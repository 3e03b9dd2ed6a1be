/*
 * Requests the page after the current one for the selected tag, unless the last page is reached or
 * a load is running.
 */
package level.game.feature_mind.presentation.viewmodels

internal suspend fun MeditationViewModel.onEventLoadNextPage() {
    val currentState = mainScreenState.value
    if (currentState.tagMeditationsCurrentPage < currentState.tagMeditationsTotalPages && !currentState.isTagMeditationsLoading) {
        loadMeditationsByTag(currentState.selectedTag, page = currentState.tagMeditationsCurrentPage + 1)
    }
}
