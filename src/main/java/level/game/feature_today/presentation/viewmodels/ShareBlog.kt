/*
 * Shares a blog link through the URL share helper and adds the current user's referral code, or an
 * empty string when the code is null.
 */
package level.game.feature_today.presentation.viewmodels

import level.game.level_core.data.HighlightedData

suspend fun shareBlog(viewModel: TodayViewModel, blog: HighlightedData) {
    val user = viewModel.userState.value
    val referralCode = user.referal_code ?: ""

    viewModel.urlShareHelper.shareBlogLink(
        blog.blogUrl,
        blog.blogTitle,
        blog.blogThumbnailUrl,
        referralCode,
        blog.blogId
    )
}
