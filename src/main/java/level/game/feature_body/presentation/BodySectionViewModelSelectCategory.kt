/*
 * Loads a category's workouts with a JWT carrying the category claim and, on success, publishes
 * them to the main screen state. It then starts download-state and liked-state loading as two
 * child coroutines.
 */
package level.game.feature_body.presentation

import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import level.game.level_core.networking.Status

/**
 * coroutineScope makes this call suspend until both launched jobs finish, and a failure in either
 * cancels the other.
 */
internal suspend fun BodySectionViewModel.selectCategory(events: BodySectionEvents) = coroutineScope {
    val category = (events as BodySectionEvents.OnSelectCategory).category
    val claims = mapOf("category" to category)
    val jwt = jwtBuilder.createJwt(claims)
    val allActivitiesInCategory = bodyRepo.getCategoriesWorkouts(jwt)
    // On failure, the selected category and its items stay unchanged.
    if (allActivitiesInCategory.status == Status.SUCCESS) {
        _mainScreenFlow.update {
            it.copy(
                selectedCategory = (events as BodySectionEvents.OnSelectCategory).category,
                selectedCategoriesItems = allActivitiesInCategory.data?.activities ?: listOf(),
                selectedCategoryBanner = allActivitiesInCategory.data?.categoryCover ?: ""
            )
        }
    }
    // Download and liked states are loaded in parallel, whatever the request status
    launch {
        loadDownloadStates(allActivitiesInCategory)
    }
    launch {
        updateLikedStates(allActivitiesInCategory)
    }
}
