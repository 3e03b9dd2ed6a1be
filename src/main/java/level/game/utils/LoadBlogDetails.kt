package level.game.utils

import level.game.ui.HomeViewModel

/**
 * Loads blog details for [blogUrl] when it is set and [prevBlogUrl] is empty.
 */
suspend fun loadBlogDetails(
    blogUrl: String,
    prevBlogUrl: String,
    viewModel: HomeViewModel
) {
    // Loads only when no previous URL exists; switching between two non-empty URLs loads nothing.
    if (blogUrl.isNotEmpty() && prevBlogUrl.isEmpty()) {
        viewModel.getBlogDetails(blogUrl)
    }
}
