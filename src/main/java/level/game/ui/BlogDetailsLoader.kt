/*
 * Fetches one blog's details using a signed token carrying its id, and on success stores them in
 * the home screen state.
 */
package level.game.ui

import kotlinx.coroutines.flow.update
import level.game.event.HomeScreenState
import level.game.level_core.data.responses.BlogDetails
import level.game.level_core.networking.Status

internal suspend fun HomeViewModel.loadBlogDetails(blogId: String) {
    val jwt = jwtBuilder.createJwt(mapOf("blog_id" to blogId))
    val resource = homeRepo.getBlogDetails(jwt)
    when (resource.status) {
        Status.SUCCESS -> {
            // Non-success statuses leave the previous blogDetails unchanged, while a successful
            // but null payload sets it to null.
            screenStateFlow.update { it.copy(blogDetails = resource.data as BlogDetails?) }
        }

        else -> {}
    }
}
