/*
 * Shares a post-activity image with a referral message. It picks one of three intro texts at
 * random, reads the current user once from the user data flow, and renders the given Picture to a
 * bitmap. It then hands the text, bitmap, share code "3" and referral code to the share helper.
 */
package level.game.feature_post_activity.presentation

import android.content.Context
import android.graphics.Picture
import kotlinx.coroutines.flow.first

@Suppress("FunctionName")
internal class PostActivityViewModelShareImage(
    private val viewModel: PostActivityViewModel,
    private val picture: Picture,
    private val context: Context,
) {

    suspend operator fun invoke() {

        val introTexts = listOf(
            "Look at what I just achieved in my latest activity! You’ve got to try this too—let’s do it together!",
            "Progress feels great, and I just crushed my latest activity. Come experience this growth with me!",
            "Here’s proof that every effort counts. I’m making progress, and I’d love for you to start too!"
        )

        val introText = introTexts.random()

        // first() suspends until the flow emits and takes only that one value.
        val user = viewModel.userDataRepository.data.first()

        // A null referral code becomes an empty string here and in the share call.
        val description = "$introText\n\nUse my referral code ${user.referal_code ?: ""}" +
                " to get 50% OFF on Brightmind Premium \n\n🚨 It is valid only for 3 hours so you better hurry up"

        val bitmap = viewModel.urlShareHelper.createBitmapFromPicture(picture)
        viewModel.urlShareHelper.shareTextWithBitmap(description, context, bitmap, "3", user.referal_code ?: "")
    }

}
