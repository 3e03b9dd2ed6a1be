/*
 * Shares a blog link through the share helper, passing the blog's url, title, thumbnail and id
 * together with the user's referral code.
 */
package level.game.feature_diary.presentation

import kotlinx.coroutines.flow.first
import level.game.feature_diary.events.DiaryEvents

internal suspend fun DiaryViewModel.onBlogShared(event: DiaryEvents) {
    // A missing referral code is passed as an empty string.
    val referralCode = userDataRepository.data.first().referal_code ?: ""
    // The cast throws for any event other than OnBlogShared.
    val blog = (event as DiaryEvents.OnBlogShared).data

    urlShareHelper.shareBlogLink(
        blogUrl = blog.blogUrl,
        blogText = blog.blogTitle,
        blogThumbnail = blog.blogThumbnailUrl,
        referralCode = referralCode,
        blogId = blog.blogId
    )
}
