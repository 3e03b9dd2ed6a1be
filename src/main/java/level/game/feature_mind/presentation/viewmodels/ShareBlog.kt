/*
 * Shares the blog from a ShareBlog event through urlShareHelper, with the user's referral code
 * attached.
 */
package level.game.feature_mind.presentation.viewmodels

import level.game.feature_mind.presentation.states.MeditationScreenEvents

internal suspend fun MeditationViewModel.shareBlog(meditationScreenEvents: MeditationScreenEvents) {
    // Users with no referral code get an empty string.
    val referralCode = _userState.value.referal_code ?: ""
    // Any event other than ShareBlog makes this cast throw.
    with(meditationScreenEvents as MeditationScreenEvents.ShareBlog) {
        urlShareHelper.shareBlogLink(
            activity.blogUrl,
            activity.blogTitle,
            activity.blogThumbnailUrl,
            referralCode,
            activity.blogId
        )
    }

}
