/*
 * Fetches the coach lists, marks the coaches in each list as trending or followed, and stores them
 * in the main screen state as one flat list.
 */
package level.game.feature_mind.presentation.viewmodels

import kotlinx.coroutines.flow.update
import level.game.level_core.domain.PageSections

internal suspend fun MeditationViewModel.loadCoachDetails() {
    // The BrowseByCoachesSection flag stays raised while the fetch runs and is cleared once the
    // state is written.
    sectionVisibility[PageSections.BrowseByCoachesSection] = true
    val coachLists = meditationUseCase.getCoachList()
    val coaches = coachLists?.map { coachList ->
        if (coachList.title.contains("trending")) {
            coachList.list.map{ coach-> coach.copy(isTrending = 1)}
        } else if (coachList.title.contains("follow")) {
            coachList.list.map {coach-> coach.copy(isFollowed = 1)}
        } else {
            coachList.list
        }
    }

    _mainScreenState.update {
        it.copy(
            coachTitle = coachLists?.firstOrNull()?.title ?: "Browse by Coach",
            coaches = coaches?.flatten() ?: emptyList()
        )
    }
    sectionVisibility[PageSections.BrowseByCoachesSection] = false

}
