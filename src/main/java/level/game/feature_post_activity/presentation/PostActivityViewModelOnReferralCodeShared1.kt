/*
 * Builds a referral invitation from the current user's referral_code and the state's shortLink,
 * then passes it with the context to the URL share helper. The state is only read here and is
 * never changed.
 */
package level.game.feature_post_activity.presentation

import android.content.Context

internal final class PostActivityViewModelOnReferralCodeShared1(
    private val viewModel: level.game.feature_post_activity.presentation.PostActivityViewModel,
    private val context: Context
) {

    suspend fun invokeSuspend() {
        val state = this.viewModel.stateFlow
        // The text keeps a literal {shareLink} marker and also has the shortLink appended after
        // it.
        val shareText = "Hey! \n" +
                "I’ve been using this app recently to improve my memory, focus, creativity and sleep!  \n\n" +
                "Wouldn’t share it if it wasn’t worth it" +
                "Use my code ${viewModel.user.value.referal_code} when you sign up.\n\n" +
                "Get it here: {shareLink}\n" +
                state.value.shortLink
        // Read again from the state flow, so it can differ from the value in the text if the state
        // changed in between.
        val shareLink = state.value.shortLink
        this.viewModel.urlShareHelper.shareReferralLink(this.context, shareText, {}, false, shareLink)
    }
}
