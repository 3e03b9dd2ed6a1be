/*
 * Loads the highlighted section for page 7 into the view model's state. A token carrying the page
 * claim is built first. The request then runs as an async child of the given scope and is awaited
 * at once.
 */
package level.game.feature_diary.presentation

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.update
import level.game.level_core.data.HighlightedSection
import level.game.level_core.networking.Resource
import level.game.level_core.networking.Status

internal suspend fun DiaryViewModelOnEvent36(
    context: CoroutineScope,
    viewModel: DiaryViewModel
) {
    val pageArgs = mapOf("page" to "7")
    val jwt = viewModel.jwtBuilder.createJwt(claims = pageArgs)
    val deferredResult = context.async<Resource<HighlightedSection>> {
        viewModel.highlightedSection(jwt)
    }
    val resource = deferredResult.await()
    // Any other status leaves the previous section in place.
    if (resource.status == Status.SUCCESS) {
        viewModel.mutableState.update {
            it.copy(highlightedSection = resource.data)
        }
    }
}
