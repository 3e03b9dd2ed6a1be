/*
 * Fetches coach lists for activity type 1, marks each coach by the title of the list it came from,
 * and publishes them as one flat list in the main screen state. The section's loading flag is
 * raised before the request and lowered afterwards, whatever the status.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.flow.update
import level.game.level_core.domain.PageSections
import level.game.level_core.networking.Status

internal suspend fun BodySectionViewModel.loadBrowseByCoaches() {
    sectionLoadingStates[PageSections.BrowseByCoachesSection] = true
    val jwt = jwtBuilder.createJwt(mapOf("activity_type" to 1))
    val response = bodyRepo.getCoachList(jwt)
    when (response.status) {
        Status.SUCCESS -> {
            val coachLists = response.data
            val modifiedLists = coachLists?.map { coachList ->
                when {
                    // Matching is case-sensitive, and "trending" is checked first, so a title
                    // containing both words marks its coaches as trending only.
                    coachList.title.contains("trending") -> {
                        val modifiedList =
                            coachList.list.map { it.copy(isTrending = 1) }
                        modifiedList
                    }

                    coachList.title.contains("follow") -> {
                        val modifiedList = coachList.list.map {
                            it.copy(isFollowed = 1)
                        }
                        modifiedList
                    }

                    else -> coachList.list
                }
            }
            _mainScreenFlow.update {
                // Null data gives an empty list, and a coach listed under two titles appears
                // twice.
                it.copy(coaches = modifiedLists?.flatten() ?: emptyList())
            }
        }

        else -> {}
    }
    // On a non-success status the earlier coaches stay in place.
    sectionLoadingStates[PageSections.BrowseByCoachesSection] = false
}
