/*
 * Shares a drawn affirmation picture together with an invitation that carries the user's referral
 * code. The code comes from the first user data emitted, the share helper turns the picture into a
 * bitmap, and the same helper sends the text and bitmap under a request code made from requestId.
 */
package level.game.feature_post_activity.presentation

import android.content.Context
import android.graphics.Picture
import kotlinx.coroutines.flow.first

internal final class PostActivityViewModelShareAffirmationImage1(
    private val viewModel: level.game.feature_post_activity.presentation.PostActivityViewModel,
    private val picture: Picture,
    private val context: Context,
    private val requestId: Int
) {

    suspend fun invokeSuspend() {
        // first() suspends until the user data flow emits, then stops collecting.
        val userData = this.viewModel.userDataRepository.data.first()
        val referalCode = userData.referal_code
        // A null referral code becomes an empty string, so the text reads "Use my code  when you
        // sign up."
        val shareText = ((("\n" +
                "Hi Friend 👋, \n" +
                "Hope you're taking care of yourself these days! \n" +
                "I started using this app recently and it's been really good for helping me relax and get better sleep. \n" +
                "Thought you might find it useful too. \n" +
                "I'm sharing this guest pass with you. \n" +
                "Use my code ") + (referalCode ?: "")) + " when you sign up. \n" +
                "{shareLink}")
        val bitmap = this.viewModel.urlShareHelper.createBitmapFromPicture(this.picture)
        // For a requestId of 7 this gives "26_7".
        val requestCode = ("26_" + this.requestId)
        // The same empty-string fallback for the code is applied here as in the text.
        this.viewModel.urlShareHelper.shareTextWithBitmap(shareText, this.context, bitmap, requestCode, userData.referal_code ?: "", true)
    }
}
